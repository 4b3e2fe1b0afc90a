/*
 * Shows a movie's ticket tab as a controller-driven list and turns its clicks into navigation.
 * onCreateView passes the movie id to the view model and attaches the controller, and
 * onViewCreated feeds each state update into that controller. Clicks go through the controller
 * listener to the view model, which sends them back as events. Subscription events go to the host
 * activity if it is a PlayerOptionListener and otherwise open a panel. Movie events open an
 * episode popup.
 */
package app.movie.ticket.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base.autoCleared
import app.base.autoClearedReadOnly
import app.movie.databinding.FragmentPaidTabBinding
import movie.watch.player.option.callback.PlayerOptionListener
import app.nav.ContentRouter
import app.nav.FragmentRouter
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.ticket_tab.TicketTabController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketTabFragment : Fragment() {

    companion object

    /**
     * Each click reads the shared view model's current state and does nothing if that state, its
     * subscription channel or its PPV event is null.
     */
    private val controllerListener = object : TicketTabController.TicketTabListener {
        override fun onSubscriptionClick() {
            val data = viewModel.movieSharedViewModel?.getCurrentState() ?: return
            val channel = data.movie.subsChannel ?: return
            viewModel.handleSubsClick(channel, data.authenticatedInfo?.membership)
        }

        override fun onTicketClick() {
            val data = viewModel.movieSharedViewModel?.getCurrentState() ?: return
            val event = data.moviePpvEvent ?: return
            viewModel.handleClickPpv(event)
        }
    }

    private var binding: FragmentPaidTabBinding by autoCleared()

    private val controller: TicketTabController by autoClearedReadOnly {
        TicketTabController(resources, controllerListener)
    }

    /**
     * A missing "movie_id" argument gives an empty id, not a failure.
     */
    private val movieId: String by lazy {
        arguments?.getString("movie_id") ?: ""
    }

    private val viewModel: TicketTabViewModel by viewModel()

    private val ticketDialogHandler: FragmentRouter by lazy {
        get()
    }

    private val ppvPopupHandler: ContentRouter by lazy {
        get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs on every view creation, so a fragment coming back from the back stack
        // initializes the view model again.
        viewModel.initialize(movieId)
        val binding = FragmentPaidTabBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.list.setController(this.controller)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { data ->
            this.controller.setData(data)
        }
        // Both collectors use the view lifecycle scope. They stop at onDestroyView and start again
        // with each new view, so events never reach a cleared binding or controller.
        viewModel.subsClickEvents.onEach {
            val activity = requireActivity()
            val listener = activity as? PlayerOptionListener
            if (listener != null) {
                listener.onOptionSelected(it.first, it.second)
            } else {
                this@TicketTabFragment.ticketDialogHandler.showPanel(activity, it.first, it.second)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.movieEvents.onEach {
            this@TicketTabFragment.ppvPopupHandler.openEpisode(requireActivity(), it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
