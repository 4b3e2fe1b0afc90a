/*
 * Handles load-more by calling the archive-and-upload use case's retry.
 */
package app.channel.sort

suspend fun ChannelMovieTabViewModel.loadMoreJob() {
    archiveAndUploadWatchUseCase.retry()
}
