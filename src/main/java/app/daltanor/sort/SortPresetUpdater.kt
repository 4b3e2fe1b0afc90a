package app.daltanor.sort

import app.ui.binding.createPeriod
import app.capture.CapturePeriod.PeriodPreset

class SortPresetUpdater(
	private val owner: CaptureSortDialog,
) : (PeriodPreset) -> Unit {
	override fun invoke(preset: PeriodPreset) {
		val vm = owner.sortViewModel
		val period = preset.createPeriod()

		// If the preset yields no period, the whole sort is cleared, not only its period.
		vm.sortType.value = if (period != null) {
			vm.sortType.value?.copy(period = period)
		} else {
			null
		}

		vm.resetEvent.value = null
	}
}
