/*
 * Shows the following screen: a toolbar, a login prompt and a container whose FollowFragment child
 * is added or removed as the auth flag's LiveData turns true or false. The child is kept in a
 * FragmentHolder under the tag FOLLOW_FRAGMENT. A retry loops through the view model: onRetry
 * posts refreshEvent, and its observer expands the app bar, scrolls to the top, then passes the
 * retry down to FollowFragment and its current page.
 */
package app.discover.follow

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.trackActivity
import app.databinding.TopToolbarBinding
import app.nav.NavigatorActions
import app.ui.alert.FragmentHolder
import app.ui.binding.setupToolbar
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FollowTabFragment : BaseDataBindingFragment<ViewDataBinding>(), ActionHandler {

    private val viewModel: FollowTabViewModel get() = followViewModel

    private val followViewModel by viewModel<FollowTabViewModel>()
    private val topViewModel by sharedViewModel<TopViewModel>()

    val loginManager: NavigatorActions by inject()

    val analytics: AnalyticsTracker by inject()

    override val layoutResId: Int
        get() = R.layout.fragment_follow_tab

    override fun bindContent(binding: ViewDataBinding, bundle: Bundle?) {
        with(binding as TopToolbarBinding) {
            feedViewModel = viewModel
            requireLogin.setClickListener(LoginClickListener(this@FollowTabFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackActivity(requireActivity(), "top_following")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.authWatchUseCase.getFlag().observe(viewLifecycleOwner, Observer {
            if (it) {
                pagerAdapter.getOrCreate()
            } else {
                pagerAdapter.remove()
            }
        })

        viewModel.refreshEvent.observe(viewLifecycleOwner, "", Observer {
            with(binding as TopToolbarBinding) {
                appBarLayout.setExpanded(true, true)

                // Far away: jump to the top at once; otherwise scroll there smoothly
                val nestedScrollView = requireLogin.scrollView
                val verticalScroll = nestedScrollView.computeVerticalScrollOffset()
                // For example, an offset of 6000 px jumps at once, while 3000 px scrolls smoothly
                // over 250 ms.
                if (5000 < verticalScroll) {
                    nestedScrollView.scrollTo(ZERO, ZERO)
                } else {
                    nestedScrollView.smoothScrollTo(ZERO, ZERO, 250)
                }
            }

            (pagerAdapter.find() as FollowFragment?)?.onRetry()
        })

        topViewModel.setupToolbar(viewLifecycleOwner, (binding as TopToolbarBinding).topToolbar)
    }


    /**
     * Created on first use, which happens inside the view observers, after the view exists.
     */
    val pagerAdapter by lazy { FragmentHolder(childFragmentManager, "FOLLOW_FRAGMENT", R.id.fragmentContainer, FollowFragmentFactory.instance) }

    /**
     * Does not retry directly; posting refreshEvent lets the view observer do the scroll and the
     * child retry.
     */
    override fun onRetry() {
        viewModel.onRetry()
    }

    override fun onViewDestroyed() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val ZERO = 0
    }
}
