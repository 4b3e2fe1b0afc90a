package app.favorite

import androidx.lifecycle.viewModelScope
import app.game.model.StatKind
import kotlinx.coroutines.launch

class SortSelectionListener(private val fragment: FavoriteGamesFragment) : Function1<StatKind, Unit> {

    // Hides the sort dialog and reloads only when another sort type was picked.
    override fun invoke(item: StatKind): Unit = with(fragment.viewModel) {
        // Clearing refreshing first closes the dialog even when the same sort is chosen again.
        refreshing.value = false
        // Picking the current sort again causes no reload.
        if (item != sortType.value) viewModelScope.launch { changeSortType(item) }
    }
}
