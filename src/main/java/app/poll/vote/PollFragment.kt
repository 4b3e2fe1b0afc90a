/*
 * Vote sheet fragment that binds the shared PollVoteViewModel to the layout, feeds its vote items
 * to a VoteController and sends option taps back as votes. Because both view models come from the
 * host activity, the sheet keeps no poll of its own and sees the same poll as the player. Error
 * events are turned into message text for the shared message view model.
 */
package app.poll.vote

import android.os.Bundle
import androidx.lifecycle.Observer
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.error.AppError
import app.ui.binding3.VoteBaseBinding
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.vote.VoteController
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The poll vote sheet over the player: the live poll's question and options, a tap on an option
 * votes for it, and once voted or finished the options show the result. The poll state lives in
 * the player activity's [PollVoteViewModel], which this sheet shares; errors go to the activity's
 * message bar. Opened with the movie id under "movie_id".
 */
class PollFragment : BaseDataBindingFragment<VoteBaseBinding>() {

    override val layoutResId: Int = R.layout.fragment_poll_vote

    /**
     * sharedViewModel takes the instance from the host activity, so it outlives this fragment's
     * view.
     */
    val viewModel: PollVoteViewModel by sharedViewModel()
    private val messageViewModel: MessageViewModel by sharedViewModel()

    /**
     * Null when the fragment has no arguments or no value under that key.
     */
    val movieId: String?
        get() = arguments?.getString("movie_id")

    private val voteListener = object : VoteController.VoteListener {
        override fun onVoteSelected(id: Int) {
            // Votes for the option of the poll on screen; without a poll the tap is ignored.
            viewModel.pollLiveData.value?.let { poll -> viewModel.vote(poll, id) }
        }
    }

    /**
     * Built together with the fragment, before any view exists; bindContent later hands its
     * adapter to the option list.
     */
    private val controller = VoteController(voteListener)

    override fun bindContent(binding: VoteBaseBinding, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.optionList.adapter = controller.adapter
        // Observing with viewLifecycleOwner ends updates when the view is destroyed, and a rebuilt
        // view registers again.
        viewModel.voteItems.observe(viewLifecycleOwner, Observer { items -> controller.setData(items) })
        // A null event posts nothing.
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { error: AppError? ->
            error?.let { messageViewModel.postMessage(it.getErrorMessage()) }
        })
    }
}
