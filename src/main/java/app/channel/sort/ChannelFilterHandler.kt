/*
 * Replaces the category of the dialog's current sort, storing null as given, then writes
 * dismissEvent; while _sortType has no value the call does nothing.
 */
package app.channel.sort

import app.model.category.Category

class ChannelFilterHandler(val sortDialog: ChannelMovieSortDialog) : Function1<Category?, Unit> {
    override fun invoke(category: Category?) {
        val vm = sortDialog.sortViewModel
        val oldArchiveSort = vm._sortType.value
        oldArchiveSort?.let {
            val newSortType = it.copy(category = category)
            vm._sortType.value = newSortType
            vm.dismissEvent.value = null
        }
    }
}
