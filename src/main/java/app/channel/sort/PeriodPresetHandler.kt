/*
 * Replaces the whole period of the current sort with the one the preset creates, discarding any
 * custom start and end. It then writes dismissEvent, and does nothing while _sortType is unset.
 */
package app.channel.sort

import app.chat.model.MoviePeriod

class PeriodPresetHandler(private val sortDialog: ChannelMovieSortDialog) :
    Function1<MoviePeriod.PeriodPreset, Unit> {
    override fun invoke(preset: MoviePeriod.PeriodPreset) {
        val vm = sortDialog.sortViewModel
        val oldArchiveSort = vm._sortType.value
        oldArchiveSort?.let {
            val newPeriod = preset.createPeriod()
            val newSortType = it.copy(period = newPeriod)
            vm._sortType.value = newSortType
            vm.dismissEvent.value = null
        }
    }
}
