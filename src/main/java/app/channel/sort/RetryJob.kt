/*
 * Handles a retry by calling the view model's own fetch.
 */
package app.channel.sort

suspend fun ChannelMovieTabViewModel.retryJob() {
    fetch()
}
