/*
 * Shows a full-screen dialog that hosts one child screen for a movie or capture item: a manage
 * list for that kind of item, or a playlist creation form. The factory methods put the item kind
 * and id into the arguments. onCreateView seeds the view model's mode from the kind, and
 * onViewCreated observes that mode and swaps the matching child fragment into the container. Child
 * screens report back through the callback methods: onConfirm switches the mode to Create, and the
 * others close the dialog, with selection and update first passing a message to the PlaylistHost.
 */
package app.feature.playlist.manage

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import app.R
import app.feature.playlist.manage.ManageModeViewModel.ManageMode
import app.playlist.createupdate.PlaylistCreateFragment
import app.playlist.ui.item.FragmentAndTag
import app.playlist.ui.setupFullScreen
import app.playlist.ui2.StateFlag
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlaylistDialog : DialogFragment(), DialogCallback, PlaylistCreateFragment.PlaylistCreateCallback {

    private val playlistType: ItemType by lazy {
        arguments?.getSerializable("playlist_type") as ItemType
    }

    private val contentId: String by lazy {
        arguments?.getString("content_id") ?: ""
    }

    private val viewModel: ManageModeViewModel by viewModel()

    /**
     * These are assigned in onCreateView, which runs before onViewCreated registers the mode
     * observer that reads them.
     */
    private lateinit var movieManageTab: FragmentAndTag
    private lateinit var captureManageTab: FragmentAndTag
    private lateinit var createTab: FragmentAndTag

    interface PlaylistHost {
        fun showMessage(message: String)
    }

    companion object PlaylistDialogFactory {
        fun newMovieInstance(movieId: String): PlaylistDialog =
            PlaylistDialog().apply {
                arguments = bundleOf(
                    "playlist_type" to ItemType.Movie,
                    "content_id" to movieId
                )
            }

        fun newCaptureInstance(captureId: String): PlaylistDialog =
            PlaylistDialog().apply {
                arguments = bundleOf(
                    "playlist_type" to ItemType.Capture,
                    "content_id" to captureId
                )
            }
    }

    /**
     * A parent fragment is preferred over the hosting context; if neither implements PlaylistHost,
     * no message is shown but the dialog still closes.
     */
    private fun findHost(): PlaylistDialog.PlaylistHost? = parentFragment as? PlaylistDialog.PlaylistHost ?: context as? PlaylistDialog.PlaylistHost

    override fun onPlaylistSelected(summary: PlaylistSummary) {
        findHost()?.showMessage(getString(R.string.message_notify_created, summary.title))
        dismiss()
    }

    override fun onCancel() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses reach this Dialog rather than the activity, so the override here is where
        // children get the first chance to handle them.
        return object : Dialog(requireContext(), this.theme) {
            override fun onBackPressed() {
                // A child fragment may consume the back press first
                val selectedItem = childFragmentManager
                    .fragments
                    .any { (it as? StateFlag)?.isSelected() == true }
                // If any child reports a selection, the press ends here and the dialog stays open.
                if (selectedItem) return
                super.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fragment_container, container, false).also {

            // This runs on first creation, or when the view model has no mode. After a recreation
            // with a surviving mode, such as Create, that mode is kept instead of being reset from
            // the item kind.
            if (savedInstanceState == null || viewModel.mutableMode.value == null) {
                viewModel.mutableMode.value = when (playlistType) {
                    ItemType.Movie -> ManageMode.MovieManage
                    ItemType.Capture -> ManageMode.CaptureManage
                }
            }

            // Each holder pairs a tag with a factory lambda, so a child fragment is built only
            // when its tab is actually shown.
            movieManageTab = FragmentAndTag("movie_manage") {
                MoviePlaylistManageFragment().apply { arguments = bundleOf("movie_id" to contentId) }
            }
            captureManageTab = FragmentAndTag("capture_manage") {
                CapturePlaylistManageFragment().apply { arguments = bundleOf("capture_id" to contentId) }
            }
            createTab = FragmentAndTag("create") {
                PlaylistCreateFragment().apply { arguments = bundleOf("type_key" to playlistType, "content_id" to contentId) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, when the Dialog from onCreateDialog already exists.
        dialog?.setupFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mode.observe(viewLifecycleOwner) { mode ->
            val tab = when (mode) {
                ManageMode.MovieManage -> movieManageTab
                ManageMode.CaptureManage -> captureManageTab
                ManageMode.Create -> createTab
            }
            // After a recreation the restored tab is already in the container; keeping it keeps
            // its input instead of building a fresh one.
            val current = childFragmentManager.findFragmentById(R.id.fragment_container_view)
            if (current != null && current.tag == tab.tag) return@observe
            // Only a replacement of an existing child slides in, so the first tab appears without
            // animation; the pop animations are zero.
            val isChangeMode = current != null
            childFragmentManager.commit {
                if (isChangeMode) {
                    setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, 0, 0)
                }
                replace(R.id.fragment_container_view, tab.newInstance(), tab.tag)
            }
        }
    }

    /**
     * Setting the mode fires the observer in onViewCreated, which replaces the manage list with
     * the creation form.
     */
    override fun onConfirm() {
        viewModel.mutableMode.value = ManageMode.Create
    }

    override fun onDismiss() {
        // This passes the update message to the host before closing, unlike onCancel, which closes
        // silently.
        findHost()?.showMessage(getString(R.string.message_notify_update))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
