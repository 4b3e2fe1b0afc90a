package app.discover.gamemovietab.viewmodel

import app.chat.model.MoviePeriod

/**
 * Swaps in the period created by the chosen preset, keeps the other sort fields, then clears the
 * event. Nothing changes before a sort type exists.
 */
internal class PresetPeriodHandler(private val dialog: SortDialogFragment) : (MoviePeriod.PeriodPreset) -> Unit {
    override fun invoke(preset: MoviePeriod.PeriodPreset) {
        dialog.sortViewModel.let {
            val sortType = it.sortType.value ?: return
            val period = preset.createPeriod()
            it.sortType.value = sortType.copy(period = period)
            it.event.value = null
        }
    }
}
