/*
 * Writes the chosen sort order into the dialog's sort type and then clears sortDoneEvent; a null
 * sort type stays null.
 */
package app.channel.capturesort

import app.capture.SortOrder

internal class DirectionSelectHandler(
    private val binding: ChannelCaptureSortDialog
) : (SortOrder) -> Unit {

    override fun invoke(direction: SortOrder) = with(binding.sortViewModel) {
        sortTypeSource.value = sortTypeSource.value?.copy(direction)
        sortDoneEvent.value = null
    }
}
