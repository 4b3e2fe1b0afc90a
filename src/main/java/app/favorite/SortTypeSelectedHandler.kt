package app.favorite

import androidx.lifecycle.viewModelScope
import app.game.model.SortKey
import kotlinx.coroutines.launch

class SortTypeSelectedHandler(
    bridge: FavoriteMoviesFragment
) : (SortKey) -> Unit {

    internal val owner = bridge

    /**
     * The sort sheet is closed first, and a sort change starts only when the selected
     * key differs from the current sort type.
     */
    override fun invoke(item: SortKey) {
        val viewModel = owner.viewModel
        viewModel.hasMore.value = false
        if (item != viewModel.sortType.value) {
            viewModel.viewModelScope.launch {
                viewModel.changeSortType(item)
            }
        }
    }

}
