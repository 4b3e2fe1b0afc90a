/*
 * Shows a full-screen dialog that edits the playlist summary passed in its arguments, with the
 * view model holding the edit state. onCreateView hands the summary to the view model, then binds
 * the layout. Back presses, taps on the root view and hiding the bottom sheet all call
 * viewModel.cancel(). onViewCreated listens to the view model's flows: navigateBack and
 * saveSuccess dismiss the dialog, while discard raises a yes/no confirmation.
 */
package app.playlist.createupdate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import app.playlist.databinding.PlaylistEditBinding
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.playlist.ui.setupFullScreen
import app.playlist.ui.setupPlaylistSelection
import unnamed.BottomSheetDialogClickListener

class PlaylistUpdateDialogFragment : DialogFragment() {

    private val summary: PlaylistSummary by lazy {
        // Requires the "summary_key" argument: a missing bundle throws, and a value of another
        // type fails the cast.
        requireArguments().getSerializable("summary_key") as PlaylistSummary
    }

    private val title: String by lazy {
        // Used as an expression, so this when has to cover every ItemType value.
        val playlistName = when (summary.type) {
            ItemType.Movie -> R.string.movie_playlist
            ItemType.Capture -> R.string.capture_playlist
        }
        resources.getString(R.string.edit_formatted, resources.getString(playlistName))
    }

    /**
     * BottomSheetHideCallback reaches this through its owner to call cancel().
     */
    val viewModel: PlaylistUpdateViewModel by viewModel()

    private var binding: PlaylistEditBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * Overrides the default back handling without calling super, so back never dismisses
             * directly and only calls cancel().
             */
            override fun onBackPressed() {
                viewModel.cancel()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Gives the view model its data before setupPlaylistSelection below binds to it.
        viewModel.setData(summary)
        binding = PlaylistEditBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.title.text = title
        binding!!.saveButton.setText(resources.getString(R.string.save))
        binding!!.root.setOnClickListener { viewModel.cancel() }
        binding!!.setupPlaylistSelection(requireActivity(), viewModel, viewLifecycleOwner)
        BottomSheetBehavior.from(binding!!.bottomSheet).addBottomSheetCallback(BottomSheetHideCallback(this))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view's binding; the !! uses in onCreateView rely on it being set
        // just before.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setupFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on the view's lifecycle scope, so listening stops when the view is destroyed.
        viewModel.navigateBack.onEach {
            dismiss()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.saveSuccess.onEach {
            dismiss()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.discard.onEach {
            // The first argument selects the button's action: 0 for "yes", 1 for "no"
            AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(getString(R.string.message_confirm_setting_no_update))
                .setCancelable(false)
                .setPositiveButton(R.string.yes, BottomSheetDialogClickListener(0, this))
                .setNegativeButton(R.string.no, BottomSheetDialogClickListener(1, this))
                .create().show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
