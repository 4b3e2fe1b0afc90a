package app.studio.uploadnew.game

class RefreshGames(private val viewModel: UploadGameSettingViewModel) {
    suspend fun refresh() {
        // If fetchItem throws, searching stays true.
        viewModel.searching.value = (true)
        viewModel.gameUseCase.fetchItem(viewModel.keyword.value)
        viewModel.searching.value = (false)
    }
}
