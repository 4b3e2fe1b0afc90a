/*
 * Top tab screen: binds the shared TopViewModel to the toolbar, hosts a content fragment from the
 * injected FragmentFactory in fragment_container, and passes retry requests down to it. Analytics
 * records the screen as top_notice on every resume.
 */
package app.discover.top

import android.os.Bundle
import androidx.annotation.LayoutRes
import app.analytics.AnalyticsTracker
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.trackActivity
import app.databinding.TopToolbarBaseBinding
import app.nav.FragmentFactory
import app.ui.binding.setupToolbar
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

public class TopTabFragment : BaseDataBindingFragment<TopToolbarBaseBinding>(), ActionHandler {
    @LayoutRes
    private val layoutId: Int = R.layout.fragment_top_tab

    override val layoutResId: Int get() {
        return layoutId
    }

    /**
     * Shared with the host activity, so the toolbar state matches other fragments that use the
     * same ViewModel.
     */
    private val topViewModel: TopViewModel by sharedViewModel()

    private val analytics: AnalyticsTracker by inject()

    private val contentFactory: FragmentFactory by inject()

    /**
     * ツールバーをViewModelと結び付けます。
     */
    override fun bindContent(binding: TopToolbarBaseBinding, savedInstanceState: Bundle?) {
        topViewModel.setupToolbar(
            owner = viewLifecycleOwner,
            toolbar = binding.topToolbar
        )
    }

    /**
     * Retry re-expands the app bar with animation and forwards to the child only when it
     * implements ActionHandler; otherwise only the app bar changes.
     */
    override fun onRetry() {
        binding.appBar.setExpanded(true, true)
        (childFragmentManager.findFragmentById(R.id.fragment_container) as? ActionHandler)?.onRetry()
    }

    override fun onViewDestroyed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child fragment manager restores the existing child, so a new one is
        // added only on first creation. Replacing it again would drop the restored child's state.
        if (savedInstanceState == null) {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, contentFactory.createFragment(), null)
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackActivity(requireActivity(), "top_notice")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
