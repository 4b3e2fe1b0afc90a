/*
 * Shows a screen where the movie named by the "movie_id" argument can be managed in playlists,
 * marked see-later, or sent to the favorite or playlist screens. bindContent sets up the view
 * model's use cases with that id once per view model, then builds the controller and the bottom
 * sheet. Controller callbacks pass user actions to the view model or its use cases. onViewCreated
 * sends playlist data to the controller, shows errors as snackbars and passes result messages to
 * the router.
 */
package app.feature.playlist.manage

import android.os.Bundle
import android.view.View
import app.base.BaseDataBindingFragment
import app.nav.MainRouter
import app.poll.history2.Message2
import app.playlist.databinding.SaveFormBinding
import app.playlist.ui.setSelected
import app.playlist.ui.setupBottomSheet
import app.playlist.ui2.StateFlag
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import app.text.ResStringResource
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.manage.MoviePlaylistManageController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoviePlaylistManageFragment : BaseDataBindingFragment<SaveFormBinding>(), StateFlag {

    private val layoutId = R.layout.fragment_playlist_manage
    /**
     * A missing argument becomes an empty string, and that empty id is still attached and used as
     * the favorite key.
     */
    private val movieIdArg: String by lazy { arguments?.getString("movie_id").orEmpty() }
    private val viewModel: MoviePlaylistManageViewModel by viewModel()
    private val playlistNavigator by inject<MainRouter>()

    /**
     * Created in bindContent; the playlist observer in onViewCreated calls setData on it, so it
     * must be set before that observer fires.
     */
    private lateinit var controller: MoviePlaylistManageController

    private val controllerListener = object : MoviePlaylistManageController.Listener {

        override fun onRetryLoadPlaylists() {
            // Launched in the view model's scope rather than the view's, so the fetch keeps
            // running if the view is destroyed.
            viewModel.viewModelScope.launch { viewModel.fetchRoutine() }
        }

        override fun onDismiss() {
            viewModel.setSelected()
        }

        override fun onRemoveRequested(summary: PlaylistSummary) {
            viewModel.playlistManageUseCase.detach(summary)
        }

        override fun onPlayRequested(summary: PlaylistSummary) {
            viewModel.playlistManageUseCase.select(summary)
        }

        override fun onSeeLaterChanged(seeLater: Boolean) {
            viewModel.movieFavoriteManageUseCase.setEnabled(seeLater)
        }

        override fun onAddToFavoriteClick() {
            viewModel.open(
                    Message2.Favorite,
                    ResStringResource(R.string.confirm_open_favorite_movies)
            )
        }

        override fun onPremiumAppeal() {
            viewModel.open(
                    Message2.Playlist,
                    ResStringResource(R.string.confirm_open_playlists)
            )
        }

        override fun onLoadMorePlaylists() {
            viewModel.viewModelScope.launch { viewModel.loadMoreRoutine() }
        }
    }

    override val layoutResId: Int get() {
        return layoutId
    }

    override fun bindContent(binding: SaveFormBinding, savedInstanceState: Bundle?) {
        val id = movieIdArg
        // The flag is stored on the view model, which outlives the view, so recreating the view
        // does not attach, check or fetch a second time.
        if (viewModel.saveRequested.not()) {
            viewModel.saveRequested = true
            viewModel.playlistManageUseCase.attach(ItemType.Movie, id)
            viewModel.movieFavoriteManageUseCase.setKey(id)
            viewModel.viewModelScope.launch {
                viewModel.checkUseTargetRoutine(id)
            }
            viewModel.viewModelScope.launch {
                viewModel.fetchRoutine()
            }
        }

        binding.setViewModel(viewModel)
        controller = MoviePlaylistManageController(resources, controllerListener)
        binding.recyclerView.adapter = controller.adapter
        // The parent fragment is tried before the host context; if neither implements
        // DialogCallback, null is passed to the bottom sheet setup.
        val target = (parentFragment as? DialogCallback) ?: (context as? DialogCallback)
        setupBottomSheet(
                binding = binding,
                viewModel = viewModel,
                navigator = target,
                activity = requireActivity(),
                owner = viewLifecycleOwner
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.playlist.observe(viewLifecycleOwner) { data ->
            controller.setData(data)
        }

        // Collection is tied to the view lifecycle scope, so snackbars are only shown while a view
        // exists to host them.
        viewModel.errors.onEach { type ->
            Snackbar.make(binding.root, type.getErrorMessage(), Snackbar.LENGTH_SHORT).show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // receiveAsFlow delivers each channel element to a single collector, so a message is
        // consumed once and is not replayed to a later view.
        viewModel.resultEvents.receiveAsFlow().onEach { message ->
            playlistNavigator.openWithOption(requireActivity(), message)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Not a plain query: when the fragment is added it also cancels the view model before
     * returning true.
     */
    override fun isSelected(): Boolean {
        if (isAdded.not()) return false
        viewModel.cancel()
        return true
    }

    override fun onViewDestroyed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
