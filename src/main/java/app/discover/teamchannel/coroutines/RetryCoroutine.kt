/*
 * Retries by running fetchAll again, suspending until that call returns.
 */
package app.discover.teamchannel.coroutines

internal suspend fun TeamChannelMovieTabViewModel.retryCoroutine() {
    fetchAll()
}
