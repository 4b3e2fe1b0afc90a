/*
 * Retry reloads poll history by asking the editor to refresh.
 */
package app.poll.history

suspend fun PollHistoryViewModel.retryAction() {
    pollHistoryWatchUseCase.refresh()
}
