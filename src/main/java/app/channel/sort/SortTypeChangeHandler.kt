/*
 * Changes only the sort type of the current ChannelArchiveSort and stores the copy, which also
 * reruns the startDate and endDate mappings. It then writes dismissEvent, and does nothing when
 * unset.
 */
package app.channel.sort

import e.a.a.a.g.sort.channel.ChannelSortType

class SortTypeChangeHandler(private val sortDialog: ChannelMovieSortDialog) :
    Function1<ChannelSortType, Unit> {
    override fun invoke(sortType: ChannelSortType) {
        val vm = sortDialog.sortViewModel
        val oldArchiveSort = vm._sortType.value
        oldArchiveSort?.let {
            val newSortType = it.copy(type = sortType)
            vm._sortType.value = newSortType
            vm.dismissEvent.value = null
        }
    }
}
