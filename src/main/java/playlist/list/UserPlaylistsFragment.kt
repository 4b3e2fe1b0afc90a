/*
 * Shows the user's movie and capture playlists in one grid, fed by UserPlaylistViewModel. The
 * first bindContent on a view model submits both requests and starts a fetch; later views reuse
 * that state. Item and "more" clicks open detail or list screens, and the view model's errors are
 * passed to a message view model shared with the host activity. The controller is created in
 * bindContent, and the observers registered in onViewCreated write into it.
 */
package playlist.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionHandler
import jp.co.bravolix.openrecviewapp.model.playlist.PlaylistType
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.scrollToTop
import app.playlist.databinding.RecyclerRefreshBinding
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.list.UserPlaylistController
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.more.MoreUserPlaylistsActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserPlaylistsFragment : BaseDataBindingFragment<RecyclerRefreshBinding>(), ActionHandler {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override val layoutResId: Int = R.layout.fragment_playlist_grid

    private lateinit var controller: UserPlaylistController

    /**
     * Null when the arguments or the key are missing.
     */
    private val channelId: String? by lazy { arguments?.getString("channel_id") }

    private val viewModel: UserPlaylistViewModel by viewModel()

    // Shared with the host activity so errors are shown there
    private val messageViewModel: MessageViewModel by sharedViewModel()

    /**
     * Each navigation callback does nothing while the fragment has no host activity.
     */
    private val listener = object : UserPlaylistController.Listener {
        override fun onItemClick(item: PlaylistSummary) {
            val context = activity ?: return
            PlaylistDetailActivity.start(context, item)
        }

        override fun onMovieMoreClick() {
            val context = activity ?: return
            MoreUserPlaylistsActivity.start(context, PlaylistType.PLAYLIST, channelId)
        }

        override fun onCaptureMoreClick() {
            val context = activity ?: return
            MoreUserPlaylistsActivity.start(context, PlaylistType.CAPTURE_PLAYLIST, channelId)
        }

        override fun onRetry() {
            // Refetches without raising the loading flag.
            viewModel.retry()
        }
    }

    override fun bindContent(viewBinding: RecyclerRefreshBinding, savedInstanceState: Bundle?) {
        val viewModel = viewModel

        // The view model outlives view recreation, so this guard keeps a rotation from submitting
        // the requests and fetching again.
        if (!viewModel.initialized) {
            viewModel.initialized = true

            // Both requests are tied to the view model scope, so they keep running across
            // configuration changes instead of ending with the view.
            // No channel id (the Follow tab) lists the user's own playlists.
            viewModel.movieWatchUseCase.submit(ItemType.Movie, channelId, viewModel.viewModelScope)
            viewModel.captureWatchUseCase.submit(ItemType.Capture, channelId, viewModel.viewModelScope)
            // Calls fetch directly rather than refresh, so the loading flag stays false for the
            // first load.
            viewModel.viewModelScope.launch { viewModel.fetch() }
        }

        viewBinding.setViewModel(viewModel)

        val verticalMargin = resources.getDimension(R.dimen.scrollview_spacing_vertical).toInt()

        val gridColumns = resources.getInteger(R.integer.palylist_cell_grid_num)

        // A new controller per view; it must exist before the resource observer runs, or the
        // lateinit access throws.
        controller = UserPlaylistController(listener, resources)
        controller.spanCount = gridColumns

        viewBinding.recyclerView.apply {
            // A private pool keeps this list's recycled views apart from other recyclers.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            adapter = controller.adapter
            updateItemDecoration(DEFAULT_INDEX, verticalMargin)
            setGridColumns(gridColumns, controller.spanSizeLookup)
        }
    }

    override fun onRetry() {
        // Binding is only touched while the fragment is attached.
        if (isAdded)
            binding.recyclerView.scrollToTop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData hands the latest value to the new view's observer, so a recreated view shows
        // existing data without a refetch.
        viewModel.resource.observe(viewLifecycleOwner) {
            controller.setData(it)
        }

        // Collection stops with the view; errors sent in the meantime stay in the channel buffer
        // until a new view collects again.
        viewModel.errorFlow.onEach {
            messageViewModel.postError(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Nothing to release here when the view goes away.
     */
    override fun onViewDestroyed() = Unit
}
