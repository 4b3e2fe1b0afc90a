/*
 * Copies the chosen direction into the current sort and fires resetEvent. With no sort set,
 * sortType is reassigned null and the event still fires.
 */
package app.daltanor.sort

import app.capture.SortOrder

class SortDirectionUpdater(
	private val owner: CaptureSortDialog,
) : (SortOrder) -> Unit {

	override fun invoke(direction: SortOrder) {
		val vm = owner.sortViewModel

		vm.sortType.value = vm.sortType.value?.copy(direction = direction)

		vm.resetEvent.value = null

	}
}
