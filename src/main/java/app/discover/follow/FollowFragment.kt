package app.discover.follow

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.autoClearedReadOnly
import app.base.currentInstantiateItem
import app.databinding.TabViewPagerBinding
import app.nav.MessageRouter
import app.ui.alert.TabAdapter
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FollowFragment : BaseDataBindingFragment<ViewDataBinding>(), ActionHandler {

    override val layoutResId: Int = R.layout.fragment_follow

    /**
     * Shares the parent's FollowTabViewModel instead of creating its own, so this must stay a
     * child of FollowTabFragment.
     */
    private val followViewModel by lazy { requireParentFragment().getViewModel<FollowTabViewModel>() }
    private val repository: MessageRouter by inject()

    override fun onRetry() {
        // Forwards the retry to the page the pager currently shows; pages that do not implement
        // ActionHandler give null and are skipped.
        val item = (binding as TabViewPagerBinding).run { viewPagerPrivateContent.currentInstantiateItem<ActionHandler>() }
        item?.onRetry()
    }

    override fun bindLayout(binding: ViewDataBinding, bundle: Bundle?) {
        with(this.binding as TabViewPagerBinding) {
            val adapter = TabAdapter(childFragmentManager, tabs)
            viewPagerPrivateContent.adapter = adapter
            tabLayout.setupWithViewPager(viewPagerPrivateContent)
            tabLayout.addOnTabSelectedListener(TabSelectedListener(this@FollowFragment))
        }
    }

    override fun onViewDestroyed() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tab order here is display order and differs from the enum order; the strings passed after
     * each title are the tags handed to TabAdapter.Tab.
     */
    private val tabs by autoClearedReadOnly {
        listOf(TabItem(FollowSection.TIMELINE, resources.getString(R.string.timeline), "timeline", { TimelineFragment() }),
                TabItem(FollowSection.VIEWS_HISTORY, resources.getString(R.string.view_history), "history", { HistoryFragment() }),
                TabItem(FollowSection.PLAYLIST, resources.getString(R.string.playlist), "playlist", { repository.createFragment(null) }),
                TabItem(FollowSection.CHANNEL, resources.getString(R.string.channel), "popular", { ChannelFragment.newInstance() }),
                TabItem(FollowSection.GAME, resources.getString(R.string.game), "games", { GameListFragment.newInstance() }),
                TabItem(FollowSection.MOVIE, resources.getString(R.string.movie), "videos", { VideoListFragment.newInstance() }))
    }

    /**
     * The id lets code pick out a tab by section, whatever its position in the list.
     */
    class TabItem(val id: FollowSection, title: String, tag: String?, newInstance: () -> Fragment) : TabAdapter.Tab(title, tag, newInstance)

    companion object {
        fun newInstance(): FollowFragment = FollowFragment()
    }
}
