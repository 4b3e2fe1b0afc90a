/*
 * Shows a playlist's movie entries as a drag-sortable list. It mirrors the capture list: the
 * detail view model is shared with the host activity, the list view model is local, and
 * onViewCreated feeds the parent's detail and loading values into the list view model, whose paged
 * data then goes to the controller. Row callbacks start a drag, open the item menu dialog or open
 * the movie's details screen.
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
import app.playlist.ui.item.MoviePlaylistItemViewData
import app.playlist.ui.setupPlaylistDragging
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.MoviePlaylistController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoviePlaylistFragment : BaseDataBindingFragment<ListBinding>() {
    @LayoutRes
    override val layoutResId: Int = R.layout.fragment_playlist_liner

    val parentViewModel: PlaylistDetailViewModel
        by sharedViewModel()

    private val listViewModel: MoviePlaylistViewModel
        by viewModel()

    private val navigator: NavigatorActions by inject<NavigatorActions>()

    /**
     * Assigned in bindContent; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    private lateinit var controller: MoviePlaylistController

    private val controllerListener = object : MoviePlaylistController.MovieItemListener {
        override fun onRetry() {
            parentViewModel.retry()
        }

        // Starts dragging the row at the given adapter position
        override fun onItemClicked(position: Int) {
            // A position with no laid-out view holder yields null, and the drag is skipped.
            binding.recyclerView.findViewHolderForAdapterPosition(position)?.also { item ->
                itemTouchHelper.startDrag(item)
            }
        }

        override fun onMovieView(data: MoviePlaylistItemViewData) {
            val item = data.item
            val listener = PlaylistItemActionListener(this@MoviePlaylistFragment, item)
            // The menu dialog needs the playlist summary; if contentState holds no value yet,
            // nothing is shown.
            parentViewModel.contentState.value?.also { summary ->
                PlaylistItemMenuDialog(requireContext(), summary, item.hasNoContent(), listener).show()
            }
        }

        override fun onMovieEdit(data: MoviePlaylistItemViewData) {
            // Stops without navigating if the fragment has no activity or the entry holds no
            // movie.
            val context = activity ?: return
            val movie = data.item.value ?: return

            parentViewModel.contentState.value?.also { summary ->
                navigator.openDetails(context, movie, summary)
            }
        }
    }

    override fun bindContent(binding: ListBinding, savedInstanceState: Bundle?) {
        controller = MoviePlaylistController(resources, controllerListener)

        binding.setViewModel(parentViewModel)

        // Keeps the returned helper so onItemClicked can start drags on it.
        itemTouchHelper = binding.setupPlaylistDragging(viewLifecycleOwner, parentViewModel, controller)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentViewModel.detailLiveData.observe(viewLifecycleOwner) { listViewModel.playlistState.value = it }

        // sortingEnabled receives the loading flag as-is.
        parentViewModel.isLoading.observe(viewLifecycleOwner) { listViewModel.sortingEnabled.value = it }

        // Every new paged list is handed to the controller, which relies on bindContent having
        // created it first.
        listViewModel.data.observe(viewLifecycleOwner, Observer<PagedList<MoviePlaylistItemViewData>> { data: PagedList<MoviePlaylistItemViewData> ->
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
