/*
 * Hosts one game screen inside a single container. When the view is first created, it asks the
 * injected MainRouter to build the home fragment for the Game2 passed under the "game" argument
 * and places it in fragment_container_view. Retry requests are relayed to that child through
 * childFragmentManager, and configuration changes reset the child fragments.
 */
package app.game

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ActionHandler
import app.game.model.Game2
import app.legacy.App
import app.legacy.navigation.BaseFragment
import app.legacy.resetFragments
import app.nav.MainRouter
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject

class CaptureFragment : BaseFragment() {
    private val gameFactory : MainRouter by inject()

    companion object {
        val title: String = App.getResString(R.string.capture)
    }

    override fun onRetry() {
        // Only a child that implements ActionHandler gets the retry; an empty container or another
        // child type makes this a no-op. The isAdded check avoids using childFragmentManager while
        // detached, where it would throw.
        if(isAdded) (childFragmentManager.findFragmentById(R.id.fragment_container_view) as? ActionHandler)?.onRetry()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        childFragmentManager.resetFragments()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.layout_fragment_container, container, false)
    }


    private val game  by lazy {
        // Read on first access in onViewCreated and cached for the life of this fragment instance.
        arguments?.getSerializable("game") as Game2
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

        // Skips the transaction when the container already holds a child, such as one restored by
        // the fragment manager after recreation, so the home screen is not rebuilt over it.
        if (childFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container_view, gameFactory.createHomeFragment(game))
            }.commit()
        }
        requireView().setBackgroundResource(R.color.base_bg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }




}
