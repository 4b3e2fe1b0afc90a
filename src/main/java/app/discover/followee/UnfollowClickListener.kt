/*
 * Positive-button handler of the unfollow dialog: records the channel id with the tracker, then
 * launches confirmUnfollow for that channel in the view model's scope.
 */
package app.discover.followee

import androidx.lifecycle.viewModelScope
import app.channel.model.Channel
import kotlinx.coroutines.launch

/**
 * フォロー解除のコントロールを管理するツール
 */
class UnfollowClickListener(private val parent: FolloweeListFragment,
                            private val item: Channel): android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        parent.followService.trackLink(item.id)
        parent.viewModel.apply {
            viewModelScope.launch { confirmUnfollow(item) }
        }
    }
}
