package app.playlist.play

/**
 * Triggers a refresh of the owner's play use case.
 */
class SetupPreloadFunction(
    private val owner: CapturePlaylistPlayViewModel
) {

    suspend operator fun invoke() {
        // Suspends until the refresh call returns.
        owner.playUseCase.refresh()
    }
}
