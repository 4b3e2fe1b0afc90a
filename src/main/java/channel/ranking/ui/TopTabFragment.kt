/*
 * Hosts the top ranking tab, made of a toolbar wired to the shared TopViewModel and a child
 * ChannelRankingFragment with a null tag. Retries are passed down to that child, and each resume
 * is logged as "top_ranking".
 */
package channel.ranking.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.analytics.AnalyticsTracker
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.trackActivity
import app.databinding.TopToolbarBaseBinding
import app.ui.binding.setupToolbar
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TopTabFragment : BaseDataBindingFragment<TopToolbarBaseBinding>(), ActionHandler {
    private val topViewModel by sharedViewModel<TopViewModel>()
    /**
     * Resolved from Koin on first use, in onResume.
     */
    private val sharedState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsTracker>() }

    override val layoutResId get() = R.layout.fragment_top_tab

    override fun bindContent(binding: TopToolbarBaseBinding, savedInstanceState: Bundle?) {
        topViewModel.setupToolbar(viewLifecycleOwner, binding.topToolbar)
    }

    override fun onRetry() {
        binding.appBar.setExpanded(true, true)
        // Only a child that implements ActionHandler receives the retry; an empty container or any
        // other fragment is skipped once the app bar has expanded.
        childFragmentManager.findFragmentById(R.id.fragment_container)?.also {
            if (it is ActionHandler) {
                it.onRetry()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The child is added only on first creation; after recreation the fragment manager
        // restores it, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.fragment_container, ChannelRankingFragment().apply {
                    arguments = bundleOf("tag" to null)
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        sharedState.trackActivity(requireActivity(), "top_ranking")
    }
}
