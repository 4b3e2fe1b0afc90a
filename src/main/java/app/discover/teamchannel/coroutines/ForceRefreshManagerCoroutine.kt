/*
 * Delegates straight to forceRefresh, so the caller resumes only after all three refreshes finish.
 */
package app.discover.teamchannel.coroutines

internal suspend fun TeamChannelMovieTabViewModel.forceRefreshManagerCoroutine() {
    forceRefresh()
}
