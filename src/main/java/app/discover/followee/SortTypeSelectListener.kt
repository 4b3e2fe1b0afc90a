/*
 * Sort-dialog callback: closes the dialog through the view model's flag, then may re-sort.
 */
package app.discover.followee

import androidx.lifecycle.viewModelScope
import app.channel.model.FolloweeSort
import kotlinx.coroutines.launch

/**
 * ソートの選択を管理するツール
 */
class SortTypeSelectListener(private val fragment: FolloweeListFragment): (FolloweeSort) -> Unit {
    override fun invoke(item: FolloweeSort) {
        fragment.viewModel.apply {
            // ソートダイアログのクローズ
            unfollowConfirmation.value = false
            // Choosing the current sort type again launches no reload.
            if (item != followeeSummary.value) viewModelScope.launch { handleChangeSortType(item) }
        }
    }
}
