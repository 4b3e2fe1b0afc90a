/*
 * Initial setup triggers the same editor refresh that retry uses.
 */
package app.poll.history

suspend fun PollHistoryViewModel.setupAction() {
    pollHistoryWatchUseCase.refresh()
}
