/*
 * Shows a grid of yell products and turns their events into dialogs or calls on the host.
 * bindContent reads filter, source and text from the parent fragment's YellSelectorViewModel to
 * set up YellListViewModel, then builds the list controller, wires click listeners and attaches
 * observers. A product tap goes to requirePoints, which raises either a purchase event or a sent
 * event. The observers and listeners are separate classes that reach back into this fragment's
 * public view models and controller, so those must exist before any event arrives.
 */
package app.yell.list

import android.os.Bundle
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.combine
import app.nav.ScreenController
import app.ui.binding3.PointChargeBaseBinding
import app.yell.model.YellDetail
import app.yell.model.YellProduct
import app.yell.selector.YellSelectorViewModel
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.yell.list.YellListController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class YellListFragment : BaseDataBindingFragment<PointChargeBaseBinding>() {

    /**
     * Implemented by the parent fragment or by the hosting context, and the listeners and
     * observers look for it in that order.
     */
    interface Callbacks {
        fun onYellSent(event: YellDetail)
        fun onPointPurchaseRequested()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val POINT_PURCHASE_TAG = "YELL_LIST_POINT_PURCHASE_TAG"
        const val SEND_YELL_TAG = "YELL_LIST_SEND_YELL_TAG"
        const val ERROR_TAG = "YELL_LIST_ERROR_TAG"
    }

    override val layoutResId = R.layout.fragment_yell_list

    val yellListViewModel: YellListViewModel by viewModel()
    val yellWatchViewModel: MessageViewModel by sharedViewModel()
    /**
     * Resolved lazily from the parent fragment, so it only works once this fragment has a parent;
     * otherwise requireParentFragment throws.
     */
    val movieWatchViewModel: YellSelectorViewModel by lazy {
        requireParentFragment().getViewModel<YellSelectorViewModel>()
    }
    val analyticsService by inject<ScreenController>()

    /**
     * Assigned in bindContent before the observers are attached, because ListDataObserver reads it
     * on every change.
     */
    lateinit var yellListController: YellListController
    private val yellListListener = object : YellListController.YellListener {
        override fun onYellClicked(yell: YellProduct) {
            yellListViewModel.requirePoints(yell)
        }

        // Called by the controller to reload the products.
        override fun start() {
            yellListViewModel.retry()
        }
    }

    override fun bindContent(binding: PointChargeBaseBinding, savedInstanceState: Bundle?) {
        val id = movieWatchViewModel.filter
        val yellSource = movieWatchViewModel.yellSource
        val leagueId = movieWatchViewModel.yellText
        // This runs on every bind, but the view model does its one-time setup only on the first
        // call.
        yellListViewModel.initIfNeeded(id, yellSource, leagueId)

        binding.viewModel = yellListViewModel

        yellListController = YellListController(yellListListener)
        // A single span count drives both the controller's item spans and the grid's column count.
        val spanCount = resources.getInteger(R.integer.moviewatch_item_span_count)
        yellListController.setSpanCount(spanCount)

        binding.recyclerView.run {
            adapter = yellListController.adapter
            setGridColumns(spanCount, yellListController.spanSizeLookup)
        }

        binding.pointContainer.setOnClickListener(ViewEnableClickListener(binding.pointContainer, this))
        binding.chargeView.setOnClickListener(YellRetryClickListener(binding.chargeView, this))
        binding.pointView.setOnClickListener(YellPurchaseClickListener(binding.pointView, this))

        // ListDataObserver casts the combined value to a Pair of products and channel.
        yellListViewModel.yellProducts.combine(yellListViewModel.selectedChannel)
            .observe(viewLifecycleOwner, ListDataObserver(this))
        yellListViewModel.pointPurchaseEvent.observe(viewLifecycleOwner, POINT_PURCHASE_TAG, PointPurchaseObserver(this))
        yellListViewModel.yellSentEvent.observe(viewLifecycleOwner, SEND_YELL_TAG, YellSentObserver(this))
        yellListViewModel.errorEvent.observe(viewLifecycleOwner, ERROR_TAG, ErrorObserver(this))
    }

}
