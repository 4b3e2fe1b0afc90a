/*
 * Shows a channel ranking grid with a bottom-sheet period picker, driven by
 * ChannelRankingViewModel. bindContent starts the view model's load once, builds the SortDialog
 * and RankingController, and forwards their callbacks to view model calls. onViewCreated then
 * observes view model state to fill the controller, show or hide the dialog, mark the current
 * period in it and pass errors to the shared MessageViewModel.
 */
package channel.ranking.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.scrollToTop
import app.base.toFormattedMonth
import app.channel.model.BillingPeriod
import app.channel.model.ChannelWithOnAirMovie
import app.databinding.RecyclerRefreshBinding
import app.discover.movies.setupGrid
import app.nav.ActivityLauncher
import app.ui.support.GameDialogs
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.ranking.RankingController
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChannelRankingFragment : BaseDataBindingFragment<RecyclerRefreshBinding>(), ActionHandler {

    private val viewModel: ChannelRankingViewModel by viewModel()
    /**
     * Activity-scoped, so errors posted here reach every observer of that shared instance.
     */
    private val errorHandler: MessageViewModel by sharedViewModel()
    private val navigator: ActivityLauncher by inject()
    /**
     * Both are assigned in bindContent and read by the observers set in onViewCreated, so they
     * must be assigned before those observers fire or the reads throw.
     */
    private lateinit var sortDialog: SortDialog
    private lateinit var controller: RankingController

    override fun bindContent(binding: RecyclerRefreshBinding, savedInstanceState: Bundle?) {
        val tag = arguments?.getString(KEY_TAG)
        // The flag is set before setup is launched and is not cleared here, so a later bindContent
        // on the same view model, such as after the view is rebuilt, skips the query and setup.
        if (viewModel.loading.not()) {
            viewModel.loading = true
            // A null tag leaves the query as it is.
            tag?.let { viewModel.watchUseCase.setQuery(it) }
            viewModel.viewModelScope.launch { viewModel.setup() }
        }
        sortDialog = SortDialog(requireContext(), object : SortDialog.SortDialogListener {
            override fun onSortTypeSelected(type: BillingPeriod) {
                viewModel.changeSortType(type)
            }

            override fun onCustomDateClick() {
                // Only a Monthly period carries a date to preselect; any other period opens the
                // picker with null.
                val currentPeriod = viewModel.sortType.value
                val date = if (currentPeriod is BillingPeriod.Monthly) currentPeriod.date else null
                GameDialogs.createPeriodDialog(requireActivity(), date, viewModel.monthList) { month ->
                    viewModel.changeSortType(BillingPeriod.Monthly(month))
                }.show()
                // The sort sheet closes while the month picker stays open; the picked month
                // becomes a dated Monthly period.
                sortDialog.dismiss()
            }
        })
        controller = RankingController(object : RankingController.RankingListener {
            override fun onRankingItemClick(data: ChannelWithOnAirMovie) {
                activity?.let { navigator.openSubscribe(it, data) }
            }

            override fun onSelectPeriodClick() {
                // Setting true makes the sortTypeChanged observer below show the dialog.
                viewModel.sortTypeChanged.value = true
            }

            // start and stop run retry and loadMore on the view model's scope rather than the
            // view's.
            override fun start() {
                viewModel.viewModelScope.launch { viewModel.retry() }
            }

            override fun stop() {
                viewModel.viewModelScope.launch { viewModel.loadMore() }
            }
        }, resources)
        binding.recyclerView.apply {
            setPaddingTop(0)
            val spanCount = resources.getInteger(R.integer.channel_cell_grid_num)
            setupGrid(spanCount, controller)
        }
        binding.viewModel = viewModel
        lifecycle.addObserver(viewModel.forceRefreshManager)
    }

    override fun onRetry() {
        // Only scrolls while the fragment is attached to an activity.
        if (isAdded) {
            binding.recyclerView.scrollToTop()
        }
    }

    override val layoutResId: Int get() {
        return R.layout.layout_sortable_recyclerview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.channelRanks.observe(viewLifecycleOwner, Observer {
            controller.setData(it)
        })
        // Drives dialog visibility: true shows the sheet, false dismisses it.
        viewModel.sortTypeChanged.observe(viewLifecycleOwner, "RankingFragment", Observer { isChanged ->
            if (isChanged) {
                sortDialog.show()
            } else {
                sortDialog.dismiss()
            }
        })
        // Every update first disables both items and clears the title, then marks only the current
        // period.
        viewModel.sortType.observe(viewLifecycleOwner, Observer { channelRanking ->
            sortDialog.binding.apply {
                firstItem.setEnabled(false)
                secondItem?.setEnabled(false)
                setTitle(null)
                // Example: Monthly with a date shows that month as the title and leaves both items
                // disabled; Monthly with no date enables firstItem; Other enables secondItem.
                when (channelRanking) {
                    is BillingPeriod.Monthly ->
                        channelRanking.date?.let { setTitle(it.toFormattedMonth()) } ?: run { firstItem.setEnabled(true) }
                    is BillingPeriod.Other -> secondItem?.setEnabled(true)
                }
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, "RankingFragment", Observer {
            // Null messages are dropped; others go to the shared error handler.
            it?.let(errorHandler::postError)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewDestroyed() {
    }

    companion object {
        private const val KEY_TAG = "tag"

        /**
         * The tag may be null; bindContent then leaves the view model's query unchanged.
         */
        fun newInstance(tag: String?): ChannelRankingFragment {
            return ChannelRankingFragment().apply {
                arguments = bundleOf(
                    KEY_TAG to tag
                )
            }
        }
    }
}
