package app.daltanor.sort

import app.ui.binding.createPeriod
import app.capture.CapturePeriod.PeriodPreset

class SortPresetUpdater(
	private val owner: CaptureSortDialog,
) : (PeriodPreset) -> Unit {
	override fun invoke(preset: PeriodPreset) {
		val vm = owner.sortViewModel
		val period = preset.createPeriod()

		// If the preset yields no period, the current sort is kept as it is.
		vm.sortType.value = if (period != null) {
			vm.sortType.value?.copy(period = period)
		} else {
			vm.sortType.value
		}

		vm.resetEvent.value = null
	}
}
