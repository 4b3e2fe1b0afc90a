/*
 * Switches the sort key while the shared refreshing flag is true, resetting the force-refresh
 * manager once the update call returns.
 */
package app.favorite

import app.game.model.SortKey

class HandleChangeSortTypeCoroutine(
    private val viewModel: FavoriteMoviesViewModel,
    private val sortType: SortKey) {

    suspend fun run() {
        val loadingFlag = viewModel.refreshing
        loadingFlag.value = true

        viewModel.watchUseCase.update(sortType)

        viewModel.forceRefreshManager.reset()

        loadingFlag.value = false
    }

}
