/*
 * Loading more only retries the archive use case; the other sections are untouched.
 */
package app.discover.gamemovietab.viewmodel

internal suspend fun GameMovieTabViewModel.loadMore() {
    archiveAndUploadWatchUseCase.retry()
}
