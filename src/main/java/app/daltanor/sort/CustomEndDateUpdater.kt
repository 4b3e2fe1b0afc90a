/*
 * Takes a picked end date and replaces the current sort's period with a CUSTOM one that keeps the
 * existing start, then fires resetEvent. It does nothing while no sort is set.
 */
package app.daltanor.sort

import app.capture.CapturePeriod
import app.capture.CapturePeriod.PeriodPreset
import java.util.Date

class CustomEndDateUpdater(
	private val owner: CaptureSortDialog,
) : (Date) -> Unit {
	override fun invoke(result: Date) {
		val vm = owner.sortViewModel

		vm.sortType.value?.let { sort ->
			val period = CapturePeriod(
				preset = PeriodPreset.CUSTOM,
				start = sort.period.start,
				end = result
			)
			vm.sortType.value = sort.copy(period = period)
			vm.resetEvent.value = null

		}
	}
}
