/*
 * Shows a playlist in a recycler view. It builds a CapturePlaylistPlayController around a fragment
 * supplied by its parent or host, feeds the view model's view data into it, and sends the
 * controller's events back to the view model. The controller exists only between bindContent and
 * onDestroyView, and view data arriving outside that window is ignored through the null check.
 */
package app.ui.playlist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseDataBindingFragment
import app.base.dpToPx
import app.base.getOrCreateSharedScope
import app.playlist.di.PlaylistPlayQualifier
import app.playlist.play.CapturePlaylistPlayViewModel
import app.playlist.ui.item.CapturePlaylistItemViewData
import app.ui.adapter.FragmentProvider
import app.ui.binding4.RecyclerBinding
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.legacy.ui.video.capture.playlist.CapturePlaylistPlayController

class PlaylistFragment : BaseDataBindingFragment<RecyclerBinding>() {

    // View model taken from the scope shared under the playlist id
    private val viewModel: CapturePlaylistPlayViewModel by lazy {
        val playlistId = requireArguments().getString("playlist_id") ?: ""
        // Fragments that open the same playlist id share one scope, so they get the same view
        // model. The lazy lookup needs the view lifecycle owner, so its first use must come after
        // the view exists.
        viewLifecycleOwner.getOrCreateSharedScope(playlistId, PlaylistPlayQualifier.NONE)
            .scope.get(CapturePlaylistPlayViewModel::class, null, null) as CapturePlaylistPlayViewModel
    }

    private var playController: CapturePlaylistPlayController? = null

    private val listener = object : CapturePlaylistPlayController.PlaylistEventListener {
        override fun onItemSelected(item: CapturePlaylistItemViewData) {
            viewModel.onSelected(item)
        }

        override fun start() {
            viewModel.retry()
        }

        override fun onShowAllChanged(isCurrent: Boolean) {
            viewModel.isEnabledState.value = isCurrent
        }

        override fun onSelectionToggled(isCurrent: Boolean) {
            viewModel.toggleStartSelection(isCurrent)
        }
    }

    override val layoutResId: Int
        get() = R.layout.layout_recyclerview

    override fun bindContent(binding: RecyclerBinding, savedInstanceState: Bundle?) {
        // The parent fragment is tried before the host context; if neither one implements
        // FragmentProvider, the !! below throws.
        val provider = (parentFragment as? FragmentProvider) ?: (context as? FragmentProvider)
        val fragment = provider!!.getFragment()
        playController = CapturePlaylistPlayController(fragment, listener)
        with(binding.recyclerView) {
            adapter = playController?.adapter
            setPaddingBottom(80.dpToPx())
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the controller here means a later bindContent builds a fresh one for the new
        // view.
        playController = null
    }

    override fun onViewDestroyed() {
        // Do nothing.

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewData.observe(viewLifecycleOwner, Observer { playController?.setData(it) })
    }

}
