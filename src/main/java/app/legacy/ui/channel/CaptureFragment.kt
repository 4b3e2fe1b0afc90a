/*
 * Hosts one child fragment inside the shared container layout. The injected MainRouter builds that
 * child from the Channel passed in the arguments. onViewCreated adds the child only when the
 * container is empty, so a child that the fragment manager restored is kept. refresh forwards a
 * retry to that child. A configuration change runs the child-manager clearing inside an
 * immediately committed transaction.
 */
package app.legacy.ui.channel

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.transaction
import app.base.ActionHandler
import app.channel.model.Channel
import app.legacy.navigation.BaseFragment
import app.legacy.App
import app.legacy.observer.CoroutineUtils
import app.nav.MainRouter
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.get

class CaptureFragment : BaseFragment() {

    /**
     * Resolved from Koin on first use, not when the fragment is constructed.
     */
    private val repository by CoroutineUtils.lazyWithSafe(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MainRouter>()
    }

    /**
     * Throws on first access if the arguments or the channel entry are missing, because null
     * cannot be cast to Channel.
     */
    private val channel: Channel by CoroutineUtils.lazyInit {
        @Suppress("DEPRECATION")
        arguments?.getSerializable("channel") as Channel
    }

    override fun refresh() {
        if (isAdded) {
            val fragment = childFragmentManager.findFragmentById(R.id.fragment_container_view)
            // Does nothing when the child is absent or does not implement ActionHandler.
            if (fragment is ActionHandler) {
                fragment.onRetry()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passing true commits this transaction immediately instead of scheduling it.
        childFragmentManager.transaction(true) {
            CoroutineUtils.clearFragments(childFragmentManager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.layout_fragment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            childFragmentManager.transaction {
                replace(R.id.fragment_container_view, repository.createLibraryFragment(channel))
            }
        }
        requireView().setBackgroundResource(R.color.base_bg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Read once when the companion is initialized, so the text keeps the language active at
         * that moment.
         */
        val title: String = App.getResString(R.string.capture)
    }
}
