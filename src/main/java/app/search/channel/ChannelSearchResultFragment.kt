/*
 * Shows channel search results in a refreshable list whose data, sort choice and refresh state
 * live in a view model held by the parent fragment. bindContent builds the sort sheet, attaches
 * the controller to the list and feeds it the channel items paired with the sort selection.
 * onViewCreated then observes the view model to show or dismiss the sheet, mark the applied sort
 * items and drive the spinner and container. Controller callbacks go back to the view model as
 * retry, load-more and sort-sheet requests.
 */
package app.search.channel

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.analytics.AnalyticsTracker
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.autoCleared
import app.base.autoClearedReadOnly
import app.base.combineLatestPair
import app.base.scrollToTop
import app.channel.model.Channel
import app.databinding.RecyclerRefreshBinding2
import app.discover.model.PageType
import androidx.lifecycle.viewModelScope
import app.discover.search.ChannelSortChangeAction
import app.discover.search.SearchResultViewModel
import kotlinx.coroutines.launch
import app.discover.search.SearchViewModel
import app.nav.NavigatorActions
import app.search.SearchResultChannelSortType
import app.search.SearchResultChannelSortType.Sort.CreatedAt
import app.search.SearchResultChannelSortType.Sort.MovieCounts
import app.search.SearchResultChannelSortType.Sort.TotalViews
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.search.channel.SearchResultChannelController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChannelSearchResultFragment : BaseDataBindingFragment<RecyclerRefreshBinding2>(), ActionHandler {

    override val layoutResId: Int = R.layout.fragment_search_result_page

    private val sessionRepository: SearchViewModel by sharedViewModel()

    // The view model is shared with the parent fragment.
    val viewModel: SearchResultViewModel by lazy {
        val fragment = requireParentFragment()
        // The owner uses the parent's store, so fragments asking this way under the same parent
        // share one SearchResultViewModel; requireParentFragment throws if there is no parent.
        fragment.getViewModel<SearchResultViewModel>(owner = ChannelViewModelStoreFactory(fragment))
    }

    private val channelActionHandler: NavigatorActions by inject()

    private val followController: AnalyticsTracker by inject()

    /**
     * Assigned in bindContent; the observers registered in onViewCreated read it, so it must be
     * set before they deliver a value.
     */
    private var sortDialog: SortBottomSheetDialog by autoCleared()

    private val sortSelectListener = object : SortBottomSheetDialog.SortSelectListener {
        override fun onSortSelected(sortType: SearchResultChannelSortType) {
            // Setting the event to false makes the observer in onViewCreated dismiss the sheet,
            // even when the sort is unchanged.
            viewModel.channelScrollToTopEvent.value = false
            // Re-picking the applied option only closes the sheet; a new option runs
            // ChannelSortChangeAction in the view model's scope rather than one tied to this view.
            if (sortType != viewModel.channelSortOption.value) {
                viewModel.viewModelScope.launch { ChannelSortChangeAction(viewModel, sortType).invoke() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A true value shows the sort sheet and false dismisses it.
        viewModel.channelScrollToTopEvent.observe(viewLifecycleOwner, "channel_dialog") {
            if (it) {
                sortDialog.show()
            } else {
                sortDialog.dismiss()
            }
        }

        // Keeps the sheet in step with the applied option, so the next pick is built from it.
        viewModel.channelSortOption.observe(viewLifecycleOwner) { sortOption ->
            sortDialog.selectedSortType = sortOption
            // All five items are disabled, then one scope item and one sort item are re-enabled;
            // channel-only with CreatedAt leaves mItemOnlyChannel and mItemSortUpDown enabled.
            sortDialog.binding.apply {
                mItemOrderViewers?.setEnabled(false)
                mItemSortUpDown?.setEnabled(false)
                mItemSortMc?.setEnabled(false)
                mItemOnlyChannel?.setEnabled(false)
                mItemAll?.setEnabled(false)
                if (sortOption.isChannelOnly) {
                    mItemOnlyChannel?.setEnabled(true)
                } else{
                    mItemAll?.setEnabled(true)
                }
                when (sortOption.sort) {
                    TotalViews -> mItemOrderViewers?.setEnabled(true)
                    CreatedAt -> mItemSortUpDown?.setEnabled(true)
                    MovieCounts -> mItemSortMc?.setEnabled(true)
                }
            }
        }

        viewModel.refreshInProgressLive.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }

        viewModel.isRefreshing.observe(viewLifecycleOwner) {
            binding.container.isVisible = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindContent(binding: RecyclerRefreshBinding2, savedInstanceState: Bundle?) {
        sortDialog = SortBottomSheetDialog(requireContext(), sortSelectListener)
        binding.recyclerView.apply {
            setPaddingTop(0)
            setController(controller)
        }
        // Items and sort selection reach the controller together through one observer bound to the
        // view's lifecycle.
        viewModel.channelItems.combineLatestPair(viewModel.channelSortSelection).observe(
                viewLifecycleOwner,
                ChannelDataObserver(
                        this
                )
        )
        binding.refreshLayout.setOnRefreshListener(ChannelRefreshListener(this))
    }

    override fun onViewDestroyed() {
    }

    /**
     * Only scrolls while the fragment is added.
     */
    override fun onRetry() {
        if (isAdded) {
            binding.recyclerView.scrollToTop()
        }
    }

    private val channelListener = object : SearchResultChannelController.Listener {
        override fun start() = viewModel.retry(pageType)

        override fun onChannelClicked(item: Channel) {
            // The click is tracked with the current search query before the channel's genre screen
            // opens.
            followController.trackProductPurchase(sessionRepository.getSearchedQuery(), item)
            channelActionHandler.openGenre(requireActivity(), item)
        }

        override fun stop() = viewModel.loadMore(pageType)

        override fun onSortClicked() = viewModel.emitScrollToTop(pageType)
    }

    /**
     * Built on first access from resources and channelListener; bindContent attaches it to the
     * list.
     */
    internal val controller: SearchResultChannelController by autoClearedReadOnly {
        SearchResultChannelController(
                resources,
                channelListener
        )
    }

    companion object {

        /**
         * Every view-model request from this screen and its refresh listener targets this page
         * type.
         */
        val pageType = PageType.ChannelPage
    }
}
