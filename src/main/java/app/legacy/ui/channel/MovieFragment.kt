/*
 * Hosts one child fragment inside the shared container and picks one of two MainRouter factories
 * by the isTeam argument. A team channel gets createDetailFragment, and any other channel gets
 * createFavoriteFragment. The Channel and the flag both come from requireArguments, so arguments
 * must be set before either field is read. The child is added only when the container is empty,
 * which keeps a child restored after recreation. refresh passes a retry to that child when it
 * handles actions.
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

class MovieFragment : BaseFragment() {

    private val repository by CoroutineUtils.lazyWithSafe(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MainRouter>()
    }

    private val channel: Channel by CoroutineUtils.lazyInit {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable("channel") as Channel
    }

    /**
     * Defaults to false when the key is absent, which selects the favorite fragment.
     */
    private val isTeam by CoroutineUtils.lazyInit {
        requireArguments().getBoolean("isTeam")
    }

    override fun refresh() {
        if (isAdded) {
            val fragment = childFragmentManager.findFragmentById(R.id.fragment_container_view)
            if (fragment is ActionHandler) {
                fragment.onRetry()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Called directly on the child manager, without wrapping it in a transaction.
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
        // A non-null result means a child was already restored, so no new one is built.
        if (childFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            childFragmentManager.transaction {
                replace(
                    R.id.fragment_container_view, if (isTeam) {
                        repository.createDetailFragment(channel)
                    } else {
                        repository.createFavoriteFragment(channel)
                    }
                )
            }
        }
        // The background is set after the child is placed, on every view creation.
        requireView().setBackgroundResource(R.color.base_bg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val title: String = App.getResString(R.string.movie)
    }
}
