/*
 * Retry on the view model reruns fetch, which refreshes and then completes the refresh manager.
 */
package app.channel.capturesort

internal suspend fun ChannelCaptureListViewModel.retryJob() {
    fetch()
}
