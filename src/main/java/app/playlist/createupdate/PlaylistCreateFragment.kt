/*
 * Shows a bottom-sheet form for creating a playlist of one item type, taken with a content id from
 * the fragment arguments and passed to the view model when the form is bound. The cancel button
 * and the sheet's hidden callback both route to viewModel.cancel(). Once the view exists, three
 * view-model flows are collected on the view lifecycle. Dismiss events and submitted playlists go
 * to a PlaylistCreateCallback, looked up first on the parent fragment and then on the host
 * context. Back events open a yes/no confirmation dialog.
 */
package app.playlist.createupdate

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.R
import app.base.BaseDataBindingFragment
import app.playlist2.PlaylistSummary
import app.playlist2.ItemType
import app.playlist.databinding.PlaylistEditBinding as FragmentPlaylistCreateUpdateBinding
import app.playlist.ui.setupPlaylistSelection
import app.playlist.ui2.StateFlag
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlaylistCreateFragment : BaseDataBindingFragment<FragmentPlaylistCreateUpdateBinding>(), StateFlag {

    override val layoutResId get() = R.layout.fragment_playlist_create_update

    /**
     * Implemented by the parent fragment or the host context to receive the result.
     */
    interface PlaylistCreateCallback {
        fun onPlaylistSelected(playlist: PlaylistSummary)

        fun onCancel()
    }

    /**
     * requireArguments throws when no arguments were set, and the cast throws when the key is
     * missing or holds another type.
     */
    private val type: ItemType by lazy { requireArguments().getSerializable(PLAYLIST_KEY) as ItemType }

    /**
     * A missing content id becomes an empty string rather than null.
     */
    private val contentId: String by lazy { requireArguments().getString(CONTENT_ID) ?: "" }

    val viewModel: PlaylistCreateViewModel2 by viewModel()

    /**
     * The when is used as a value with no else branch, so every added ItemType needs a branch
     * here.
     */
    private val title: String by lazy {
        getString(
            R.string.create_formatted,
            getString(
                when (type) {
                    ItemType.Movie -> R.string.movie_playlist
                    ItemType.Capture -> R.string.capture_playlist
                }
            )
        )
    }

    /**
     * Type and content id are set on the view model before it is handed to setupPlaylistSelection.
     */
    override fun bindContent(binding: FragmentPlaylistCreateUpdateBinding, savedInstanceState: Bundle?) {
        viewModel.type = this.type
        viewModel.contentId = this.contentId
        binding.title.text = this.title
        binding.saveButton.setText(resources.getString(R.string.create))

        binding.cancelButton.setOnClickListener(ClickCancelListener(this))

        binding.setupPlaylistSelection(
            activity = requireActivity(),
            viewModel = viewModel,
            lifecycleOwner = viewLifecycleOwner
        )

        // BottomSheetBehavior.from throws unless the bottom sheet view's layout params carry a
        // BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        behavior.addBottomSheetCallback(BottomSheetCloseCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If neither the parent fragment nor the context implements PlaylistCreateCallback, the
        // event is dropped without effect.
        viewModel.dismissEventsFlow.onEach {
            val callback =
                parentFragment as? PlaylistCreateCallback
                    ?: context as? PlaylistCreateCallback
            callback?.onCancel()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected on the view lifecycle scope, so results emitted while no view exists wait in
        // the channel for the next view.
        viewModel.submitResultsFlow.onEach { playlist ->
            (parentFragment as? PlaylistCreateCallback ?: context as? PlaylistCreateCallback)?.onPlaylistSelected(playlist)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Ask before leaving without saving
        viewModel.backEventsFlow.onEach {
            // Built on the activity and made non-cancelable, so the user must answer yes or no;
            // "no" only closes the dialog and leaves the form open.
            AlertDialog.Builder(requireActivity()).apply {
                setTitle(title)
                setMessage(getString(R.string.message_confirm_setting_no_update))
                setCancelable(false)
                // "Yes" reports a cancel through the same parent-then-context lookup as the other
                // results.
                setPositiveButton(R.string.yes) { _, _ ->
                    (parentFragment as? PlaylistCreateCallback
                        ?: this@PlaylistCreateFragment.context as? PlaylistCreateCallback)?.onCancel()
                }
                setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
            }.create().show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns false without touching the view model while the fragment is detached; otherwise it
     * cancels and returns true.
     */
    override fun isSelected(): Boolean {
        if (!isAdded) {
            return false
        }
        viewModel.cancel()
        return true
    }

    override fun onViewDestroyed() {
    }

    /**
     * These keys are read by the lazy type and contentId properties.
     */
    companion object {
        private const val PLAYLIST_KEY = "type_key"
        private const val CONTENT_ID = "content_id"
    }
}
