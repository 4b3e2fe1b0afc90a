/*
 * Shows a movie's cast as a vertical list in a dialog and follows a cast member's channel when it
 * is tapped. The dialog and its binding are built in onCreateDialog. The ViewModel is loaded and
 * its outputs are observed in onCreateView. Loaded channels go to the list controller, a dismiss
 * event closes the dialog, and errors are passed to the shared MessageViewModel. A cast click
 * reads the movie's shared state through the ViewModel, so it relies on load having run first.
 */
package app.movie.castfollow

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.base.MessageViewModel
import app.base.createNormalDialog
import app.channel.model.Channel
import app.ui.binding3.CastFollowDialogBinding
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.info.CastFollowDialogController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CastFollowDialogFragment : DialogFragment() {

    /**
     * Read lazily from the fragment arguments. The `!!` throws if "movie_id" was not supplied.
     */
    private val movieId: String by lazy { requireArguments().getString("movie_id")!! }
    private lateinit var binding: CastFollowDialogBinding

    private val viewModel: CastFollowViewModel by viewModel()
    private val errorViewModel: MessageViewModel by sharedViewModel()
    private val sharedStateViewModel: AnalyticsTracker by inject()

    /**
     * Each tap first reports the channel together with the current chapter, but only when a
     * chapter exists, and then follows the channel. movieSharedViewModel is assigned in load, so a
     * tap before load would hit an uninitialised lateinit.
     */
    private val controller = CastFollowDialogController(object : CastFollowDialogController.CastFollowListener {
        override fun onCastClick(channel: Channel) {
            viewModel.movieSharedViewModel.getCurrentChapter()?.let {
                sharedStateViewModel.trackMovieNamed(channel.id, it)
            }
            viewModel.follow(channel)
        }
    })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_cast_follow_dialog,
            null,
            false
        )
        // Binding to this fragment's lifecycle lets LiveData expressions in the layout update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CastFollowDialogFragment.context, RecyclerView.VERTICAL, false)
            adapter = controller.adapter
        }

        // The inflated root becomes the dialog's content here, so the dialog does not depend on
        // the view returned from onCreateView.
        val dialog = createNormalDialog()
        dialog.setContentView(binding.root)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The ViewModel can outlive a recreated fragment, so the loaded flag stops a second lookup
        // and list rebuild.
        viewModel.takeIf { !it.loaded }?.load(movieId)

        viewModel.liveChannels.observe(this, Observer {
            controller.setData(it)
        })
        // This LiveEvent overload takes a string key in addition to the lifecycle owner.
        viewModel.dismissEvent.observe(this, "CastFollowDialogFragment", Observer {
            dismiss()
        })
        viewModel.errorEvent.observe(this, "CastFollowDialogFragment", Observer {
            errorViewModel.postError(it)
        })
        // This method only wires observers; the visible content was already attached to the dialog
        // in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
