/*
 * Shows a user card in a horizontal scroll list and handles its two click targets. The item click
 * opens the user detail screen with a shared element transition on the icon, preferring a cached
 * user over one built from the ID alone. The container click follows the user, or asks for
 * confirmation before unfollowing if the user is already followed. Both clicks cast the item's
 * listener to VideoInfoHolder and act through its fragment.
 */
package app.chat.viewholder

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import app.support.util.Logger2
import app.bridge.YellBridge
import app.databinding2.UserItemBinding
import app.endpoints.VideoPrefs
import app.network.cache.UserCache
import app.showConfirmDialog
import app.video.info.UnfollowClickListener
import app.video.info.VideoInfoHolder
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.legacy.network.model.User
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder.HorizontalScrollView
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity

/**
 * ユーザーカードのViewHolder
 */

class UserCardViewHolder(parent: ViewGroup) : HorizontalScrollView.ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_card_user, parent, false)) {

    /**
     * Throws during construction if row_card_user is not a data binding layout.
     */
    val binding: UserItemBinding = DataBindingUtil.bind(itemView)!!

    override fun setItemTag(horizontalItem: HorizontalScrollView.ItemHolder.Item) {
        // setItemTag is the bind step: it tags the view with the item, then fills the binding and
        // sets both click listeners, which replaces those of any previous item when the holder is
        // recycled.
        itemView.setTag(R.id.tag_item, horizontalItem)
        // Throws ClassCastException if the holder gets any item other than a UserCardItem.
        val item = horizontalItem as UserCardItem

        binding.user = item.user
        binding.itemClickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The listener is declared as a plain UserCardListener; clicking throws if it is
                // not a VideoInfoHolder.
                val listener = item.listener as VideoInfoHolder
                val icon = binding.iconView
                val userId = item.user.userId
                // キャッシュ済みのユーザーを優先し、なければIDだけのユーザーを作る
                val user = if (userId > 0L) {
                    UserCache.getInstance().usersById[userId] ?: User().also { it.userId = userId }
                } else {
                    null
                }
                // Tab index 1 for another user; 0 for the viewer's own profile or when there is no
                // user.
                val tabSelect = if (user != null && !user.isMe) 1 else 0
                val activity = listener.fragment.activity
                // A userId of 0 or less gives a null user, so the tap only logs an error, the same
                // as when the fragment has no activity.
                if (activity != null && user != null) {
                    val intent = Intent(activity, UserDetailActivity::class.java)
                    intent.putExtra("extra_user", user)
                    intent.putExtra("extra_tab_select", tabSelect)
                    intent.putExtra("extra_disabled_team", false)
                    val transitionName = activity.getString(R.string.share_element_icon)
                    // The icon is the shared element, matched to the detail screen by the
                    // share_element_icon transition name.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair<View, String>(icon, transitionName))
                    intent.putExtra("extra_share_transition", true)
                    activity.startActivity(intent, options.toBundle())
                } else {
                    Logger2.e("start error - activity is null!", UserDetailActivity.TAG)
                }
            }
        }
        binding.containerClickListener = UserFollowClickListener(item)
    }

    class UserFollowClickListener(private val item: UserCardItem): View.OnClickListener {
        override fun onClick(v: View?) {
            val listener = item.listener as VideoInfoHolder
            val user = item.user

            listener.apply {
                // A followed user gets a confirmation dialog whose action is an
                // UnfollowClickListener; otherwise the follow is sent at once, with no dialog.
                if (user.isFollow) {
                    showConfirmDialog(fragment.activity, R.string.unregister_follow_dialog_message, UnfollowClickListener(listener, user))
                } else {
                    // The fragment's movie is passed to YellBridge for the user's identifyId
                    // before the follow request is sent by that ID.
                    YellBridge.setPlaylistMovie(user.identifyId, fragment.movie)
                    fragment.channelViewModel.followChannelById(user.identifyId)
                }
            }
        }
    }

    /**
     * Equality and hash use only user and listener, so two items for the same user and listener
     * compare equal.
     */
    class UserCardItem(val user: User, val listener: UserCardListener): HorizontalScrollView.ItemHolder.Item() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserCardItem) return false
            if (user != other.user) return false
            if (listener != other.listener) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the two hashes with the usual multiplier of 31, which stays consistent with
            // equals because both use only user and listener.
            return 31 * user.hashCode() + listener.hashCode()
        }

        override fun toString(): String {
            return "Item(user=$user, listener=$listener)"
        }
    }

    /**
     * Marker interface with no members; both click handlers cast it to VideoInfoHolder.
     */
    interface UserCardListener
}
