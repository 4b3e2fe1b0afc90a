/*
 * Shows one playlist's items in a tab list, backed by a tab view model that holds a play view
 * model fetched from a shared scope keyed by the playlist id. On the first bind it stores that
 * shared model and starts a collector on its data and a loader, both in the tab view model's
 * scope, so they outlive the view. Later binds only reattach the view model and the adapter. Once
 * the view exists, the summary and playlist state feed the controller, and scroll events move the
 * list.
 */
package app.playlist.play

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.combineLatestPair
import app.base.scrollToTop
import app.di.definitions2.SharedScope
import app.nav.NavigatorActions
import app.playlist.databinding.ListBinding
import app.playlist.di.PlaylistPlayQualifier
import app.playlist.ui.item.MoviePlaylistItemViewData
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.play.MoviePlaylistPlayTabController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode.NONE

class MoviePlaylistPlayTabFragment : BaseDataBindingFragment<ViewDataBinding>(), ActionHandler {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val layoutId = R.layout.fragment_playlist_liner

    /**
     * Falls back to an empty id when the argument is missing; the id keys the shared scope in
     * bindContent.
     */
    private val playlistIdArg: Lazy<String> = lazy {
        arguments?.getString("playlist_id") ?: ""
    }

    /**
     * NONE skips synchronization, so this must only be read from one thread.
     */
    private val playlistPlayViewModel by lazy(NONE) {
        getViewModel<MoviePlaylistPlayTabViewModel>()
    }

    private val shareHelper: NavigatorActions by inject()

    /**
     * Built with the fragment, before any view; the listener reads the nested play view model only
     * when it is invoked, so bindContent must have set it first.
     */
    private val tabController = MoviePlaylistPlayTabController(
        object : MoviePlaylistPlayTabController.Listener {
            override fun onItemClick(item: MoviePlaylistItemViewData) {
                // Clicks on the item already playing are ignored, and nothing opens while the
                // item's video or the contents summary is still null.
                if (item.isPlaying) return
                val video = item.item.value ?: return
                val summary = playlistPlayViewModel.playlistPlayViewModel.contentsState.value ?: return
                activity?.let { shareHelper.openDetails(it, video, summary) }
            }

            override fun onRetry() {
                playlistPlayViewModel.viewModelScope.launch(block = RetryPlaylistAction(playlistPlayViewModel))
            }
        }
    )

    override val layoutResId: Int get() {
        return layoutId
    }

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with(binding as ListBinding) {
            val viewModel = playlistPlayViewModel
            val playlistId = playlistIdArg.value
            // One-time setup of the shared play view model and its collectors
            if (!viewModel.initialized) {
                viewModel.initialized = true

                val sharedScope = SharedScope.getOrCreateScope(playlistId, PlaylistPlayQualifier.PLAYLIST_PLAY_KEY)
                viewModel.playlistPlayViewModel = sharedScope.scope.get<MoviePlaylistPlayViewModel>()

                val flow = viewModel.playlistPlayViewModel.data
                flow.onEach(
                    SetupPlaylistCollector(
                        viewModel
                    )
                ).launchIn(viewModel.viewModelScope)

                viewModel.viewModelScope.launch(block =
                SetupPlaylistLoader(
                    viewModel
                )
                )
            }

            // Runs on every bind, including binds after recreation, because the binding and
            // adapter are new each time.
            setViewModel(playlistPlayViewModel)
            recyclerView.adapter = tabController.adapter
        }
    }

    /**
     * Called through ActionHandler; it returns early while the fragment is detached, when no
     * binding is available.
     */
    override fun onRetry() {
        if (!isAdded) return
        with(binding as ListBinding) {
            recyclerView.scrollToTop()
        }
    }


    override fun onViewDestroyed() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Render the playlist summary together with its items
        playlistPlayViewModel.playlistPlayViewModel.playlistSummary
            .combineLatestPair(playlistPlayViewModel.playlistState.asLiveData())
            .observe(viewLifecycleOwner, Observer { (oldData, newData) ->
                tabController.setData(oldData, newData)
            })

        // Collected in the view lifecycle scope, so it is cancelled before the binding goes away.
        playlistPlayViewModel.scrollEvent
            .onEach {
                (binding as ListBinding).recyclerView.scrollToPosition(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
