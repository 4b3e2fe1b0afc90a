/*
 * Shows six followed-content tabs in a view pager tied to a tab layout, and each page is built on
 * demand by its TabItem factory. bindContent hands the lazily built tab list to a TabAdapter.
 * onRetry forwards a retry to whichever page is current, provided that page handles actions.
 */
package app.discover.follow

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.autoClearedReadOnly
import app.base.currentInstantiateItem
import app.databinding.TabViewPagerBinding
import app.discover.history.HistoryFragment
import app.discover.more.TabSelectedListener
import app.discover.followee.FolloweeListFragment
import app.favorite.FavoriteGamesFragment
import app.favorite.FavoriteMoviesFragment
import app.timeline.TimelineFragment
import app.nav.MessageRouter
import app.ui.alert.TabAdapter
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FollowFragment : BaseDataBindingFragment<ViewDataBinding>(), ActionHandler {

    override val layoutResId: Int = R.layout.fragment_follow

    private val followViewModel by lazy { requireParentFragment().getViewModel<FollowTabViewModel>() }
    private val repository: MessageRouter by inject()

    /**
     * Resolves the page the pager currently shows; a page that is not an ActionHandler is skipped
     * silently through the safe cast.
     */
    override fun onRetry() {
        val item = (binding as TabViewPagerBinding).run { viewPager.currentInstantiateItem as? ActionHandler }
        item?.onRetry()
    }

    override fun bindContent(binding: ViewDataBinding, bundle: Bundle?) {
        with(this.binding as TabViewPagerBinding) {
            val adapter = TabAdapter(childFragmentManager, tabs)
            viewPager.adapter = adapter
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.addOnTabSelectedListener(TabSelectedListener(this@FollowFragment))
        }
    }

    override fun onViewDestroyed() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * List order sets pager order, so history is the second tab even though FollowSection declares
     * PLAYLIST before VIEWS_HISTORY.
     */
    val tabs by autoClearedReadOnly {
        // The playlist page alone comes from the injected MessageRouter, called with a null
        // argument, instead of a direct constructor.
        listOf(TabItem(FollowSection.TIMELINE, resources.getString(R.string.timeline), "timeline", { TimelineFragment() }),
                TabItem(FollowSection.VIEWS_HISTORY, resources.getString(R.string.view_history), "history", { HistoryFragment() }),
                TabItem(FollowSection.PLAYLIST, resources.getString(R.string.playlist), "playlist", { repository.createFragment(null) }),
                TabItem(FollowSection.CHANNEL, resources.getString(R.string.channel), "popular", { FolloweeListFragment() }),
                TabItem(FollowSection.GAME, resources.getString(R.string.game), "games", { FavoriteGamesFragment() }),
                TabItem(FollowSection.MOVIE, resources.getString(R.string.movie), "videos", { FavoriteMoviesFragment() }))
    }

    /**
     * Adds a FollowSection id to the adapter's tab; title, tag and factory go straight to
     * TabAdapter.Tab.
     */
    class TabItem(val id: FollowSection, title: String, tag: String?, newInstance: () -> Fragment) : TabAdapter.Tab(title, tag, newInstance)

    companion object {
        /**
         * Needs no arguments, because every tab is fixed in the tabs list.
         */
        fun newInstance(): FollowFragment = FollowFragment()
    }
}
