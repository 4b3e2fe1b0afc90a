/*
 * Raises the loading-more flag while the source switches to the given sort type, and lowers it
 * once update returns.
 */
package app.channel.capturesort

import app.capture.ChannelCaptureSortType
import app.data.base.SelectableSource
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun changeSortTypeJob(
    loadingMore: MutableStateFlow<Boolean>,
    source: SelectableSource<*, ChannelCaptureSortType>,
    sortType: ChannelCaptureSortType
) {
    loadingMore.value = true
    source.update(sortType)
    loadingMore.value = false
}
