/*
 * Shows recommended movies for one movie id in a refreshable list backed by
 * MovieRecommendController. On first creation, it takes the SharedViewModel from the movie's scope
 * and feeds its player state and current movie into MovieRecommendViewModel. The fragment then
 * observes uiState into the controller and forwards errors to the activity-shared
 * MessageViewModel. Controller callbacks either write back into the view model or open a movie
 * through the injected ActivityLauncher.
 */
package app.movie.recommend

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.autoClearedReadOnly
import app.base.scrollToTop
import app.chat.model.VideoItem
import app.di.definitions2.SharedScope
import app.di.module.MovieQualifiers
import app.item.picker.OptionPicker
import app.nav.ActivityLauncher
import app.ui.binding3.RecyclerRefreshBinding
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.recommend.MovieRecommendController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import movie.watch.shared.viewmodel.SharedViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MovieRecommendFragment : BaseDataBindingFragment<RecyclerRefreshBinding>(), ActionHandler {
    override val layoutResId: Int = R.layout.fragment_movie_recommend

    private val viewModel: MovieRecommendViewModel by viewModel()

    /**
     * requireArguments throws if there is no arguments bundle; a bundle without movie_id gives an
     * empty id instead of null.
     */
    private val movieIdHolder by lazy { requireArguments().getString("movie_id") ?: "" }
    private val movieRouterHolder: OptionPicker by inject()
    private val recommendViewModel: MessageViewModel by sharedViewModel()
    private val notifierHolder: ActivityLauncher by inject()

    private val controllerHolder: MovieRecommendController by autoClearedReadOnly {
        MovieRecommendController(requireContext(), movieRouterHolder, listener)
    }

    /**
     * Each task callback launches its work in the view model's scope, so it outlives the
     * fragment's view; start runs RetryTask and stop runs LoadMoreTask, each built over the view
     * model.
     */
    private val listener: MovieRecommendController.MovieRecommendListener = object : MovieRecommendController.MovieRecommendListener {
        override fun onSpinnerSelected(position: Int) {
            viewModel.selectedTab.value = position
        }

        override fun onMovieClicked(movie: VideoItem) {
            notifierHolder.openPurchase(requireActivity(), movie)
        }

        override fun start() {
            viewModel.viewModelScope.launch { RetryTask(viewModel)() }
        }

        override fun stop() {
            viewModel.viewModelScope.launch { LoadMoreTask(viewModel)() }
        }
    }

    override fun bindContent(binding: RecyclerRefreshBinding, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.recyclerView.adapter = controllerHolder.adapter
    }

    override fun onRetry() {
        // The isAdded check makes a call a no-op while the fragment is detached, so the binding is
        // not touched then.
        if (isAdded) {
            binding.recyclerView.scrollToTop()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val movieId = movieIdHolder
        with(viewModel) {
            // The started flag lives on the view model, which survives fragment recreation, so
            // each shared flow gets one collector instead of a new one for every fragment
            // instance.
            if (!started) {
                started = true
                // The SharedViewModel comes from the scope keyed by this movie id and the movie
                // qualifier, not from this fragment.
                val scope = SharedScope.getOrCreateScope(movieId, MovieQualifiers.qualifier).scope
                val shared = scope.get<SharedViewModel>()
                // Every player state emission runs SetupTask with the view model and that state.
                shared.playerStateFlow
                    .onEach { SetupTask(this, it)() }
                    .launchIn(viewModel.viewModelScope)

                shared.currentState
                    .onEach { movie.value = it }
                    .launchIn(viewModel.viewModelScope)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops controller updates once the view is destroyed,
        // while the view model keeps its state.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { controllerHolder.setData(it) })
        viewModel.errors.onEach {
            recommendViewModel.postError(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
