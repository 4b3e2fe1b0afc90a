/*
 * Shows game search results as a grid inside a parent search fragment, and forwards list events to
 * a SearchResultViewModel owned by that parent, each tagged with the game page type. bindContent
 * builds the sort dialog, the grid and the list observer. onViewCreated then wires the view
 * model's LiveData to the dialog, the refresh spinner and the container's visibility through
 * LiveDataObserver. The dialog's choice goes back through SortSelectionListener.
 */
package app.search.game

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.base.BaseDataBindingFragment
import app.base.ActionHandler
import app.base.autoClearedReadOnly
import app.base.combineLatestPair
import app.base.scrollToTop
import app.databinding.RecyclerRefreshBinding2
import app.discover.model.PageType
import app.discover.search.SearchResultViewModel
import app.discover.search.SearchViewModel
import app.game.model.GameDetail
import app.nav.NavigatorActions
import app.search.ChannelSearchOrder
import app.ui.binding.setupGrid
import app.ui.discover.SortBottomSheetDialog
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.search.game.SearchResultGameController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchResultPage : BaseDataBindingFragment<ViewDataBinding>(), ActionHandler {

    private val searchViewModel: SearchViewModel by sharedViewModel()

    private val dialogRouter: NavigatorActions by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    /**
     * Assigned in bindContent; the dialog observers read it, so they fail if they fire before that
     * runs.
     */
    private lateinit var sortDialog: SortBottomSheetDialog<ChannelSearchOrder>
    /**
     * Resolved lazily from the parent fragment, so first use needs the fragment attached; sibling
     * pages under the same parent get the same instance.
     */
    val resultViewModel by lazy { requireParentFragment().getViewModel<SearchResultViewModel>() }

    @LayoutRes
    override val layoutResId: Int = R.layout.fragment_search_result_page

    internal val controller by autoClearedReadOnly { SearchResultGameController(resources, controllerListener) }

    private val controllerListener = object : SearchResultGameController.GameListener {
        override fun onGameClicked(item: GameDetail) {
            // Logs the game with the submitted query, not the text currently typed.
            analyticsTracker.trackGameEvent(searchViewModel.getSearchedQuery(), item.game)
            dialogRouter.openCollection(requireActivity(), item.game)
        }

        override fun onSortClicked() {
            resultViewModel.emitScrollToTop(GamePage)
        }

        // These two callbacks forward to loadMore and retry, each scoped to the game page.
        override fun stop() {
            resultViewModel.loadMore(GamePage)
        }

        override fun start() {
            resultViewModel.retry(GamePage)
        }
    }

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with(binding as RecyclerRefreshBinding2) {
            sortDialog = SortBottomSheetDialog(
                requireContext(),
                labelResAndSortType = mapOf(
                    R.string.sort_ud_upload to ChannelSearchOrder.Recently,
                    R.string.sort_uc to ChannelSearchOrder.CreatorCount,
                    R.string.sort_mc to ChannelSearchOrder.MovieCount
                ),
                onChange = SortSelectionListener(this@SearchResultPage)
            )

            // The column count comes from a resource, so it can differ by screen configuration.
            val spanCount = resources.getInteger(R.integer.game_cell_grid_num)
            recyclerView.setupGrid(spanCount, controller)

            recyclerView.setPaddingTop(0)

            // The sort selection is combined in so that a sort change redraws the list with the
            // sort it was loaded with.
            resultViewModel.gameItems.combineLatestPair(resultViewModel.gameSortSelection)
                .observe(viewLifecycleOwner, Observer { (pair, sort) ->
                    controller.setData(pair, sort)
                })

            refreshLayout.setOnRefreshListener(GameRefreshListener(this@SearchResultPage))
        }
    }

    override fun onRetry() {
        // binding is only read while the fragment is attached; a retry that arrives after detach
        // does nothing.
        if (isAdded) {
            val casted = binding as RecyclerRefreshBinding2
            casted.recyclerView.scrollToTop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(resultViewModel) {
            // All observers use viewLifecycleOwner, so they stop when the view is destroyed and
            // are added again with each new view.
            gameScrollToTopEvent.observe(viewLifecycleOwner, "game_dialog", LiveDataObserver(0, this@SearchResultPage))
            gameSortOption.observe(viewLifecycleOwner) { sort ->
                sortDialog.selectSortType(sort)
            }

            refreshInProgressLive.observe(viewLifecycleOwner, LiveDataObserver(1, this@SearchResultPage))

            isRefreshing.observe(viewLifecycleOwner, LiveDataObserver(2, this@SearchResultPage))
        }
    }

    override fun onViewDestroyed() {}

    /**
     * One observer class serves three LiveData sources, chosen by which: 0 shows or dismisses the
     * sort dialog, 1 drives the pull-to-refresh spinner, 2 toggles the container's visibility; any
     * other value is ignored.
     */
    private class LiveDataObserver(
        private val which: Int,
        private val page: SearchResultPage
    ) : Observer<Boolean> {
        override fun onChanged(result: Boolean) {
            when (which) {
                0 -> {
                    if (result) {
                        page.sortDialog.show()
                    } else {
                        page.sortDialog.dismiss()
                    }
                }
                1 -> (page.binding as RecyclerRefreshBinding2).refreshLayout.isRefreshing = result
                2 -> (page.binding as RecyclerRefreshBinding2).container.isVisible = result
            }
        }
    }

    companion object {
        /**
         * Page tag passed to every resultViewModel call here, so each request from this page names
         * the game page.
         */
        private val GamePage = PageType.GamePage
    }
}
