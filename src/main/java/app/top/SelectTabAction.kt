/*
 * Switches the follow tab's inner pager to the page for a given FollowSection. The work is posted
 * to the root view's message queue, then the outer follow fragment and its current pager fragment
 * are looked up in turn, and the call returns quietly if either is missing or not yet added.
 */
package app.top

import androidx.databinding.DataBindingUtil
import app.databinding.MainBottomNavBinding
import app.databinding.TabViewPagerBinding
import app.discover.follow.FollowFragment
import app.discover.follow.FollowSection
import app.discover.follow.FollowTabFragment
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopActivity

internal class SelectTabAction(
    private val activity: TopActivity,
    private val binding: MainBottomNavBinding,
) {
    operator fun invoke(section: FollowSection) {
        binding.root.post {
            val follow = activity.followTab.holder.find() as FollowTabFragment?
            if (follow == null || !follow.isAdded) return@post
            val followFragment = follow.pagerAdapter.find() as FollowFragment?
            if (followFragment == null || !followFragment.isAdded) return@post
            // indexOfFirst yields -1 when no tab has this id, and that value goes to
            // setCurrentItem unchanged.
            val index = followFragment.tabs.indexOfFirst { it.id == section }
            // Smooth scrolling is off, so the pager jumps straight to the page.
            DataBindingUtil.findBinding<TabViewPagerBinding>(followFragment.requireView())!!.viewPager.setCurrentItem(index, false)
        }
    }
}
