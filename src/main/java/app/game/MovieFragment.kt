/*
 * Hosts the player screen for a game in a single container. On first view creation, the injected
 * MainRouter builds a player fragment from the Game2 stored under the "game" argument, and that
 * fragment is placed in fragment_container_view. Retries go to the child if it is an
 * ActionHandler, and configuration changes reset the child fragments.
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

class MovieFragment : BaseFragment() {
    private val gameFactory : MainRouter by inject()

    companion object {
        val title: String = App.getResString(R.string.movie)
    }


    override fun onRetry() {
        // A missing child or one that is not an ActionHandler is ignored; isAdded guards against
        // reaching childFragmentManager before attach or after detach.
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
        // requireArguments throws IllegalStateException when no argument bundle was set, so this
        // fragment must be created with one holding "game".
        requireArguments().getSerializable("game") as Game2
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

        // Adds the player only into an empty container, so a child restored by the fragment
        // manager keeps its state instead of being replaced.
        if (childFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container_view, gameFactory.createPlayerFragment(game))
            }.commit()
        }
        requireView().setBackgroundResource(R.color.base_bg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }




}
