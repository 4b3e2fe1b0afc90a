/*
 * Suspend block that raises the searching flag, fetches games for the current keyword, then lowers
 * the flag.
 */
package app.studio.uploadnew.game

class RefreshGames(
    private val viewModel: GameSettingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.searching.value = (true)
        // A null keyword searches with an empty string. If fetchItem throws, searching stays true.
        viewModel.gameUseCase.fetchItem(viewModel.keyword.value ?: "")
        viewModel.searching.value = (false)
    }
}
