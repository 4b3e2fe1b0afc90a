/*
 * Shows one game's movies, passed in as a serialized argument, in a grid that can be sorted,
 * retried and paged. The view model is built with that game, and its combined paged data is pushed
 * into the controller on each change. Errors go to a message view model shared with the activity.
 * Taps on cells reach the listener, which opens a purchase, starts list screens for the game id,
 * shows the sort dialog, or runs retry and load-more in the view model's scope.
 */
package app.discover.gamemovietab.viewmodel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.autoClearedReadOnly
import app.base.scrollToTop
import app.chat.model.VideoItem
import app.databinding.RecyclerRefreshBinding
import app.discover.sections.MovieTabViewData
import app.domain.resource.PagingResource
import app.game.model.Game2 as Game
import app.nav.ActivityLauncher
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.MovieListActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.movie.game_movie_tab.GameMovieTabController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch

internal class GameMovieTabFragment : BaseDataBindingFragment<RecyclerRefreshBinding>(), ActionHandler {
    /**
     * Lazy, so the arguments are read only on first use. It throws if there are no arguments or
     * the value is not a Game.
     */
    private val game: Game by lazy { requireArguments().getSerializable(EXTRA_GAME) as Game }
    private val viewModel: GameMovieTabViewModel by viewModel { parametersOf(game) }
    private val errorHandler: MessageViewModel by sharedViewModel()
    private val actionHandler: ActivityLauncher by inject()

    override val layoutResId: Int get() = R.layout.layout_sortable_recyclerview

    override fun bindContent(binding: RecyclerRefreshBinding, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // One span count drives both the controller's span lookup and the grid's column count, so
        // the two always agree.
        val spanCount = resources.getInteger(R.integer.movie_cell_grid_num)
        controller.spanCount = spanCount

        with(binding.recyclerView) {
            // Gives this list its own new recycled view pool.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            updateItemDecoration(0, this@GameMovieTabFragment.resources.getDimension(R.dimen.scrollview_spacing_vertical).toInt())
            setPaddingTop(0)
            setController(controller)
            setGridColumns(spanCount, controller.getSpanSizeLookup())
        }
    }

    override fun onRetry() {
        // Skips the scroll when the fragment is no longer attached.
        if (isAdded) {
            binding.recyclerView.scrollToTop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the refresh manager receive the view's lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(viewModel.forceRefreshManager)

        viewModel.combinedLiveData.observe(viewLifecycleOwner, Observer<PagingResource<MovieTabViewData>?> { resource ->
            controller.setData(resource)
        })

        // Unlike the data above, this is observed with the fragment itself as owner, under a
        // string key. Any non-null error is forwarded to the shared handler.
        viewModel.errors.observe(this, "GameMovieTabFragment_OBSERVE", Observer { throwable ->
            throwable?.let { errorHandler.postError(it) }
        })
    }

    override fun onViewDestroyed() {
        // nop
    }

    private val movieListener = object : GameMovieTabController.GameMovieTabListener {
        override fun onClickMovie(movie: VideoItem) {
            actionHandler.openPurchase(requireActivity(), movie)
        }

        override fun onClickOnAirMore() {
            MovieListActivity.start(requireActivity(), MovieListActivity.ListType.GameOnAir(game.id))
        }

        override fun onClickComingUpMore() {
            MovieListActivity.start(requireActivity(), MovieListActivity.ListType.GameComingUp(game.id))
        }

        override fun onClickRetry() {
            // Runs in the view model's scope, so the work is tied to the view model rather than to
            // the view.
            viewModel.viewModelScope.launch { viewModel.retry() }
        }

        override fun onClickArchiveAndUploadFilter() {
            // Uses the child fragment manager, which makes this fragment the dialog's parent.
            SortDialogFragment().show(childFragmentManager, "GameArchiveAndUploadSortDialogFragment")
        }

        override fun onClickLoadMore() {
            // Paging also runs in the view model's scope, so a load that has started is not tied
            // to this view.
            viewModel.viewModelScope.launch { viewModel.loadMore() }
        }
    }

    // Cleared together with the fragment's view
    private val controller: GameMovieTabController by autoClearedReadOnly {
        GameMovieTabController(resources, movieListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_GAME = "game"
    }
}
