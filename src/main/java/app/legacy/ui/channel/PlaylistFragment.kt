/*
 * Hosts one child fragment that the injected MessageRouter builds from the channelId argument,
 * inside the shared container layout. onViewCreated adds it only when no child occupies the
 * container yet, so a fragment restored by the fragment manager is not replaced. refresh hands a
 * retry to that child when it is an ActionHandler. Configuration changes clear the child manager.
 * The view background is left unchanged here.
 */
package app.legacy.ui.channel

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.transaction
import app.base.ActionHandler
import app.legacy.navigation.BaseFragment
import app.legacy.App
import app.legacy.observer.CoroutineUtils
import app.nav.MessageRouter
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.get

class PlaylistFragment : BaseFragment() {

    private val repository by CoroutineUtils.lazyWithSafe(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MessageRouter>()
    }

    private val channelId by CoroutineUtils.lazyInit {
        // Null when the arguments or the key are missing. That null is passed to createFragment
        // unchanged.
        arguments?.getString("channelId")
    }

    override fun refresh() {
        // Skips the retry while the fragment is not attached. It also does nothing if the child is
        // not an ActionHandler.
        if (isAdded) {
            val fragment = childFragmentManager.findFragmentById(R.id.fragment_container_view)
            if (fragment is ActionHandler) {
                fragment.onRetry()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        CoroutineUtils.clearFragments(childFragmentManager)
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
                replace(
                    R.id.fragment_container_view, repository.createFragment(channelId)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val title: String = App.getResString(R.string.playlist)
    }

}
