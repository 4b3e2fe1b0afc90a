/*
 * Shows movie search results in a pull-to-refresh recycler list, using a view model shared with
 * the parent fragment. Controller callbacks send retry, paging and sort-dialog requests to that
 * view model. Item clicks are logged with the query from an activity-scoped search view model and
 * then open a details screen. The sort bottom sheet is built in bindContent but shown and
 * dismissed by an observer set in onViewCreated, so it must be assigned before that observer
 * receives a value.
 */
package search.result.page

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.nav.NavigatorActions
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.analytics.AnalyticsTracker
import app.base.autoClearedReadOnly
import app.base.combineLatestPair
import app.base.scrollToTop
import app.search.ChannelSortOrder
import app.chat.model.VideoItem
import app.databinding.RecyclerRefreshBinding2
import app.ui.discover.SortBottomSheetDialog
import app.discover.model.PageType
import app.discover.search.MovieSortChangeJob
import app.discover.search.SearchResultViewModel
import app.discover.search.SearchViewModel
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.search.movie.SearchResultMovieController
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SearchResultFragment : BaseDataBindingFragment<ViewDataBinding>(),
    ActionHandler {

    companion object {
        /**
         * Every view model call here passes this single page type for retry, paging, refresh and
         * the scroll event.
         */
        private val pageType = PageType.MoviePage
    }

    /**
     * Being lateinit, any access before bindContent assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sortDialog: SortBottomSheetDialog<ChannelSortOrder>


    /**
     * Taken from the parent fragment's ViewModelStore, so this page shares one instance with its
     * parent; requireParentFragment throws when there is no parent, and lazy delays that until
     * first use.
     */
    private val movieViewModel: SearchResultViewModel by lazy {
        val fragment = requireParentFragment()
        fragment.getViewModel(
            null,
            null,
            { org.koin.androidx.viewmodel.ViewModelOwner(fragment.viewModelStore, fragment) },
            SearchResultViewModel::class,
            null
        )
    }

    private val layoutRes = R.layout.fragment_search_result_page

    private val controller by autoClearedReadOnly {
        SearchResultMovieController(resources, controllerListener)
    }

    private val controllerListener: SearchResultMovieController.MovieListener =
        object : SearchResultMovieController.MovieListener {
            // The controller's start callback retries this page, and stop asks for the next page.
            override fun start() {
                getViewModel().retry(pageType)
            }


            override fun stop() {
                getViewModel().loadMore(pageType)
            }

            override fun onMovieClicked(item: VideoItem) {
                // The query comes from the activity-scoped search view model, so it matches
                // whatever the search screen last stored.
                tracker.trackNamedMovieEvent(
                    searchViewModel.getSearchedQuery(),
                    item
                )
                dialogHelper.openDetails(requireActivity(), item, null)
            }

            override fun onSortClicked() {
                // The sort dialog opens only if this event then holds true, which the observer in
                // onViewCreated turns into show().
                getViewModel().emitScrollToTop(pageType)
            }
        }

    private val dialogHelper: NavigatorActions by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(
            NavigatorActions::class, null, null
        )
    }

    private val tracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(AnalyticsTracker::class, null, null)
    }

    /**
     * Scoped to the activity, so every fragment in it sees the same search state; NONE lazy
     * assumes access only from the main thread.
     */
    private val searchViewModel: SearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            null,
            null,
            { org.koin.androidx.viewmodel.ViewModelOwner(requireActivity().viewModelStore, requireActivity()) },
            SearchViewModel::class,
            null
        )
    }

    override val layoutResId: Int get() = layoutRes

    override fun bindContent(
        vdb: ViewDataBinding,
        savedInstanceState: Bundle?
    ) {
        // The cast throws ClassCastException if the layout produces any other binding class.
        val binding = vdb as RecyclerRefreshBinding2

        sortDialog = SortBottomSheetDialog(
            requireContext(),
            labelResAndSortType = mapOf(
                R.string.sort_ud_register to ChannelSortOrder.CreateAt,
                R.string.order_by_viewers to ChannelSortOrder.TotalViews
            )
        ) { sortType ->
            // Hides the dialog and only reloads when the sort order actually changed.
            val viewModel = getViewModel()
            // Writing false dismisses the dialog through the event observer. The comparison skips
            // the job when the same order is picked again, for example choosing TotalViews while
            // TotalViews is already set.
            viewModel.movieScrollToTopEvent.value = false
            if (sortType != viewModel.movieSortOption.value) {
                viewModel.viewModelScope.launch(
                    block = MovieSortChangeJob(viewModel, sortType, null)
                )
            }
        }

        binding.recyclerView.apply {
            setController(controller)
            setPaddingTop(0)
        }


        // Items and sort selection reach the controller as one pair, so both go into a single
        // setData call.
        combineLatestPair(
            getViewModel().movieItems,
            getViewModel().movieSortSelection
        )
            .observe(getViewLifecycleOwner(), Observer { (data, sort) ->
                controller.setData(data, sort)
            })


        binding.refreshLayout.setOnRefreshListener {
            getViewModel().refresh(pageType)
        }
    }

    /**
     * Skipped when the fragment is not added, so the binding is only touched while it is attached.
     */
    override fun onRetry() {
        if (isAdded) {
            with(binding as RecyclerRefreshBinding2) {
                recyclerView.scrollToTop()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // True shows the sort sheet and false dismisses it; sortDialog must already exist by then.
        getViewModel().movieScrollToTopEvent.observe(
            viewLifecycleOwner,
            "channel_dialog",
            Observer { next ->
                if (next as Boolean) {
                    sortDialog.show()
                } else {
                    sortDialog.dismiss()
                }

            })

        // Keeps the sheet's selected option in step with the stored sort order.
        getViewModel().movieSortOption.observe(getViewLifecycleOwner(), Observer { selection ->
            sortDialog.selectSortType(selection)
        })

        // refreshInProgressLive only drives the pull-to-refresh spinner; isRefreshing below
        // toggles the separate container.
        getViewModel().refreshInProgressLive.observe(getViewLifecycleOwner(), Observer { refreshing ->
            (binding as RecyclerRefreshBinding2).refreshLayout.isRefreshing = refreshing
        })

        // The container is VISIBLE while true and GONE otherwise.
        getViewModel().isRefreshing.observe(getViewLifecycleOwner(), Observer { refresh ->
            (binding as RecyclerRefreshBinding2).container.visibility = if (refresh) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })
    }

    /**
     * Every view model call in this class goes through this accessor to the parent-scoped
     * instance.
     */
    private fun getViewModel() = movieViewModel


}
