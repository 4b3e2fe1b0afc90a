/*
 * Copies the chosen game, or null, into the current sort and fires resetEvent. It does nothing
 * while no sort is set.
 */
package app.daltanor.sort

import app.game.model.Game2

class SortFilterUpdater(private val owner: CaptureSortDialog) : (Game2?) -> Unit {
	override fun invoke(game: Game2?) {
		val vm = owner.sortViewModel

		vm.sortType.value?.let { sortType ->
			vm.sortType.value = sortType.copy(game = game)
			vm.resetEvent.value = null
		}
	}
}
