/*
 * Keeps the notification item's badge on the bottom navigation in step with an observed count: a
 * nonzero count is shown on a badge with fixed colours and offsets, and zero removes the badge.
 */
package app.top

import androidx.lifecycle.Observer
import com.google.android.material.badge.BadgeDrawable
import androidx.core.content.ContextCompat
import app.base.dpToPx
import app.databinding.MainBottomNavBinding
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopActivity

class NotificationBadgeObserver(
    private val activity: TopActivity,
) : Observer<Int> {
    override fun onChanged(count: Int) {
        val bottomNav = (activity.binding as MainBottomNavBinding).bottomNav ?: return
        // Any nonzero value, negative ones included, shows a badge.
        if (count != 0) {
            val badge: BadgeDrawable = bottomNav.getOrCreateBadge(R.id.menuItem_bottomNav_notification) ?: return
            badge.backgroundColor = ContextCompat.getColor(activity, R.color.live_btn)
            badge.badgeTextColor = ContextCompat.getColor(activity, R.color.whitetxt_0)
            badge.number = count
            badge.horizontalOffset = dpToPx(5)
            badge.verticalOffset = dpToPx(8)
        } else {
            // Removing the badge, rather than setting it to zero, hides it entirely when there is
            // nothing to count.
            bottomNav.removeBadge(R.id.menuItem_bottomNav_notification)
        }
    }
}
