/*
 * Shows a playlist's capture entries as a drag-sortable list. The playlist detail view model is
 * shared with the host activity, while the list view model belongs to this fragment alone.
 * onViewCreated copies the parent's detail and loading LiveData into the list view model, and the
 * list view model's paged data is pushed into the controller. Row callbacks start a drag, open an
 * item menu dialog or open the media screen.
 */
package app.playlist.detail.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import app.base.BaseDataBindingFragment
import app.domain.resource.PagedList
import app.nav.NavigatorActions
import app.playlist.databinding.ListBinding
import app.playlist.ui.item.CapturePlaylistItemViewData
import app.playlist.ui.setupPlaylistDragging
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.CapturePlaylistController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CapturePlaylistFragment : BaseDataBindingFragment<ListBinding>() {
    @LayoutRes
    override val layoutResId: Int = R.layout.fragment_playlist_liner

    val parentViewModel: PlaylistDetailViewModel
        by sharedViewModel()

    private val listViewModel: CapturePlaylistViewModel
        by viewModel()

    private val navigator: NavigatorActions by inject<NavigatorActions>()

    /**
     * Assigned in bindContent; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    private lateinit var controller: CapturePlaylistController

    private val controllerListener = object : CapturePlaylistController.CaptureItemListener {
        override fun onRetry() {
            parentViewModel.retry()
        }

        // Starts dragging the row at the given adapter position
        override fun onItemClicked(position: Int) {
            // Null when no view holder is currently laid out for that position, in which case no
            // drag starts.
            binding.recyclerView.findViewHolderForAdapterPosition(position)?.also { item ->
                itemTouchHelper.startDrag(item)
            }
        }

        override fun onCaptureView(data: CapturePlaylistItemViewData) {
            val item = data.item
            val listener = CapturePlaylistItemActions(this@CapturePlaylistFragment, item)
            // Without a loaded playlist summary the menu dialog is not shown at all.
            parentViewModel.contentState.value?.also { summary ->
                PlaylistItemMenuDialog(requireContext(), summary, item.hasNoContent(), listener).show()
            }
        }

        override fun onCaptureEdit(data: CapturePlaylistItemViewData) {
            // Returns silently if the fragment is not attached to an activity or the entry carries
            // no value.
            val context = activity ?: return
            val capture = data.item.value ?: return

            parentViewModel.contentState.value?.also { summary ->
                navigator.openMedia(context, capture, summary)
            }
        }
    }

    override fun bindContent(binding: ListBinding, savedInstanceState: Bundle?) {
        controller = CapturePlaylistController(resources, controllerListener)

        binding.setViewModel(parentViewModel)

        // The helper returned here is the one onItemClicked uses to start drags.
        itemTouchHelper = binding.setupPlaylistDragging(viewLifecycleOwner, parentViewModel, controller)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentViewModel.detailLiveData.observe(viewLifecycleOwner) { listViewModel.playlistState.value = it }

        // The loading flag is copied into sortingEnabled unchanged.
        parentViewModel.isLoading.observe(viewLifecycleOwner) { listViewModel.sortingEnabled.value = it}

        // Each new paged list replaces the controller's data, so the controller must already have
        // been created in bindContent.
        listViewModel.data.observe(viewLifecycleOwner, Observer<PagedList<CapturePlaylistItemViewData>> { data: PagedList<CapturePlaylistItemViewData> ->
            controller.setData(data)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * No extra teardown; controller and itemTouchHelper are assigned again on the next
     * bindContent.
     */
    override fun onViewDestroyed() {
    }
}
