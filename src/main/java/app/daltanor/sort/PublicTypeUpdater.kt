/*
 * Copies the chosen public type into the dialog's current sort and fires resetEvent. It does
 * nothing while no sort is set.
 */
package app.daltanor.sort

import app.capture.DaltaNorCaptureSortType.PublicType

class PublicTypeUpdater(
	private val owner: CaptureSortDialog,
) : (PublicType) -> Unit {

	override fun invoke(publicType: PublicType) {
		val vm = owner.sortViewModel

		vm.sortType.value?.let { sort ->
			vm.sortType.value = sort.copy(publicType = publicType)

			vm.resetEvent.value = null
		}
	}
}
