/*
 * Applies a new archive sort, keeping the loading flag true while the archive-and-upload use case
 * updates.
 */
package app.channel.sort

import e.a.a.a.g.sort.channel.ChannelArchiveSort

suspend fun ChannelMovieTabViewModel.handleChangeSortTypeJob(sortType: ChannelArchiveSort) {
    loading.value = true
    archiveAndUploadWatchUseCase.update(sortType)
    loading.value = false
}
