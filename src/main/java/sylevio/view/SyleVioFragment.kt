/*
 * Hosts a grid of captures together with a sort bottom sheet, and wires a list view model, a list
 * controller and that dialog together. bindContent has to run first, because it creates the
 * controller and the dialog that the listener objects use later. It then binds the view model and
 * observes captures with their label, the current sort, a reset event and errors. Sort choices
 * from the sheet or the month picker go to onUpdateNextSort. List events go to retry, loadMore,
 * share navigation or showing the sheet.
 */
package sylevio.view

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.combineLatest
import app.base.scrollToTop
import app.capture.Capture
import app.capture.Period
import app.capture.SyleVioSortType
import app.databinding.RecyclerRefreshBinding
import app.nav.NavigatorActions
import app.ui.binding.setSelectedChannel
import app.ui.binding.setSelectedPeriod
import app.ui.support.GameDialogs
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.popular_capture.SyleVioListController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SyleVioFragment : BaseDataBindingFragment<ViewDataBinding>(), ActionHandler {

    private val layoutId: Int = R.layout.layout_sortable_recyclerview

    private val viewModel: SyleVioListViewModel by viewModel()
    private val errorHandler: MessageViewModel by sharedViewModel()

    private val sharedStore: NavigatorActions by inject()

    private lateinit var controller: SyleVioListController
    private lateinit var bottomSheetDialog: SortBottomSheetDialog

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // This cast throws if the inflated layout is not a RecyclerRefreshBinding.
        binding as RecyclerRefreshBinding

        controller = SyleVioListController(captureController, resources)

        val ctx = requireContext()
        // sortController reaches the dialog through this lateinit field, so its callbacks depend
        // on this assignment having run.
        bottomSheetDialog = SortBottomSheetDialog(ctx, sortController)

        binding.apply {
            viewModel = this@SyleVioFragment.viewModel
        }

        // One column count drives both the controller's span sizes and the grid, so items are
        // sized against the real number of columns.
        val spanCount = resources.getInteger(R.integer.capture_row_grid_num)

        controller.spanCount = spanCount
        binding.recyclerView.apply {
            val verticalSpacing =
                this@SyleVioFragment.resources.getDimension(R.dimen.scrollview_spacing_vertical).toInt()
            updateItemDecoration(0, verticalSpacing)
            setPaddingTop(0)
            adapter = controller.adapter
            setGridColumns(spanCount, controller.spanSizeLookup)
        }

        // Data is set only once both sources have emitted, and again whenever either changes, so
        // the captures and the title label are always rendered together.
        combineLatest(viewModel.captureResults, viewModel.selectedLabel).observe(viewLifecycleOwner, Observer { (data, sub) ->
            controller.setData(data, sub)
        })

        // Each new sort updates the sheet's base sort, its selected period and its channel toggle,
        // so the next choice made in the sheet copies from the latest value.
        viewModel.captures.observe(viewLifecycleOwner, Observer {
            bottomSheetDialog.currentSort = it
            bottomSheetDialog.binding.setSelectedPeriod(it.period)
            bottomSheetDialog.binding.setSelectedChannel(it.isChannelUnique)
        })

        // The sort sheet closes whenever resetEvent emits.
        viewModel.resetEvent.observe(viewLifecycleOwner, "SORTED_EVENT_TAG", Observer {
            bottomSheetDialog.dismiss()
        })

        viewModel.errors.observe(viewLifecycleOwner, "ERROR_TAG", Observer {
            // Null errors are skipped, and any other error goes to the shared MessageViewModel.
            if (it != null) {
                errorHandler.postError(it)
            }
        })
    }


    override val layoutResId: Int get() = layoutId

    override fun onViewDestroyed() {}

    override fun onRetry() {
        if (isAdded) {
            (binding as RecyclerRefreshBinding).recyclerView.scrollToTop()
        }
    }

    private val sortController = object : SortBottomSheetDialog.SortSheetListener {
        override fun onDateClicked() {
            // The sort sheet closes before the month picker opens, so only one dialog is on
            // screen.
            bottomSheetDialog.dismiss()
            val dialog = GameDialogs.createPeriodDialog(
                requireActivity(),
                (viewModel.useCase.selected.period as? Period.Monthly)?.date,
                viewModel.dates,
                { date ->
                    viewModel.useCase.selected.let {
                        // A picked date keeps every other field of the selected sort and replaces
                        // only the period, with Monthly of that date.
                        viewModel.onUpdateNextSort(it.copy(period = Period.Monthly(date)))
                    }
                }
            )
            dialog.show()
        }

        override fun onSortSelected(type: SyleVioSortType) {
            viewModel.onUpdateNextSort(type)
        }
    }

    private val captureController = object : SyleVioListController.Listener {
        override fun onCaptureClicked(data: Capture) {
            // Navigation is skipped when the fragment has no activity.
            activity?.let {
                sharedStore.openShare(it, data.id)
            }
        }

        override fun onRetryClicked() {
            viewModel.retry()
        }

        override fun onLoadMore() {
            viewModel.loadMore()
        }

        override fun onSortClicked() {
            bottomSheetDialog.show()
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
