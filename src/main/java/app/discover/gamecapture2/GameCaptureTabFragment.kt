/*
 * Shows a game's captures in a grid and lets the user change their sort type and monthly period.
 * bindContent reads the game from the arguments, sets up the view model and connects the
 * controller to the recycler view. onViewCreated then feeds items and captures together into the
 * controller and sends errors to a shared message view model. Controller clicks open the game's
 * capture screen, share a capture, or open a sort bottom sheet. Dismissing that sheet opens a
 * period picker whose choice comes back through DateFilterHandler.
 */
package app.discover.gamecapture2

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDataBindingFragment
import app.base.ActionHandler
import app.base.MessageViewModel
import app.base.autoCleared
import app.base.combineLatestPair
import app.base.scrollToTop
import app.capture.Capture
import app.capture.GameSyleVioSortType
import app.capture.Period
import app.databinding.RecyclerRefreshBinding
import app.game.model.Game2 as Game
import app.nav.NavigatorActions
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.game_capture.GameCaptureActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.game_capture_tab.GameCaptureTabController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameCaptureTabFragment : BaseDataBindingFragment<ViewDataBinding>(), ActionHandler {

    override val layoutResId = R.layout.layout_sortable_recyclerview

    val viewModel: GameCaptureTabViewModel by viewModel()

    private val errorDialog: MessageViewModel by sharedViewModel()

    private val navigator: NavigatorActions by inject()

    /**
     * onLinkClick does nothing once the fragment is detached, because activity is then null.
     */
    private val controllerListener = object : GameCaptureTabController.Listener {
        override fun onLinkClick() {
            activity?.let {
                with(GameCaptureActivity.createIntent(it, viewModel.game)) {
                    it.startActivity(this)
                }
            }
        }

        override fun onCaptureClick(data: Capture) {
            navigator.openShare(requireActivity(), data.id)
        }

        // Renders the sheet with the current sort type before showing it, so it opens on the
        // present choice.
        override fun onConditionClick() {
            viewModel.watchUseCase.selected.apply {
                sortDialog.render(this)
                sortDialog.show()
            }
        }

        override fun onRetry() {
            viewModel.retry()
        }

        override fun onLoadMore() {
            viewModel.loadMore()
        }
    }

    /**
     * Reads viewModel.game when it is first built, which bindContent triggers only after
     * viewModel.setup has run.
     */
    val controller by autoCleared { GameCaptureTabController(resources, viewModel.game.title, controllerListener) }

    private val sortDialogListener = object : SortBottomSheetDialog.SortListener {
        // The dismiss callback opens the period picker, preselecting the current month only when
        // the period is Monthly and passing null otherwise.
        override fun onDismiss() {
            sortDialog.dismiss()

            val sortType = viewModel.watchUseCase.selected
            val selectedDate = (sortType.period as? Period.Monthly)?.date

            app.ui.support.GameDialogs.createPeriodDialog(
                requireActivity(), selectedDate, viewModel.months, DateFilterHandler(this@GameCaptureTabFragment)
            ).show()
        }

        override fun onSortChanged(sortType: GameSyleVioSortType) {
            sortDialog.dismiss()
            viewModel.handleChangeSortType(sortType)
        }
    }

    /**
     * Created lazily with requireContext, so its first use must happen while the fragment is
     * attached.
     */
    val sortDialog: SortBottomSheetDialog
            by autoCleared {
                SortBottomSheetDialog(
                    requireContext(),
                    sortDialogListener
                )
            }

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast assumes the layout inflates a RecyclerRefreshBinding and throws
        // ClassCastException for any other binding.
        val binding2 = binding as RecyclerRefreshBinding
        binding2.viewModel = viewModel

        // The "game" argument must be present and be a Game, otherwise the cast throws.
        val game = requireArguments().getSerializable("game") as Game
        viewModel.setup(game)

        // The controller's span lookup and the grid's column count both come from this one
        // resource value, so they stay in step.
        val spanCount = resources.getInteger(R.integer.capture_row_grid_num)
        controller.setSpanCount(spanCount)

        binding2.recyclerView.apply {
            // Each bind gets its own fresh pool instead of a shared one.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            updateItemDecoration(0, resources.getDimension(R.dimen.scrollview_spacing_vertical).toInt())
            setPaddingTop(0)
            setController(controller)
            setGridColumns(spanCount, controller.spanSizeLookup)
        }
    }

    override fun onRetry() {
        // Scrolls only while the fragment is added.
        if (isAdded) {
            (binding as RecyclerRefreshBinding).recyclerView.scrollToTop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the refresh manager follow the view's lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(viewModel.forceRefreshManager)

        // Items and captures reach the controller as one pair, observed against the view's
        // lifecycle rather than the fragment's.
        combineLatestPair(viewModel.items, viewModel.captures).observe(viewLifecycleOwner) { (items, captures) ->
            controller.setData(items, captures)
        }

        // Errors are observed against the fragment itself, not its view, and only non-null ones
        // reach the shared error view model.
        viewModel.errors.observe(this, "GameCaptureTabFragment_OBSERVE") { it?.let { errorDialog.postError(it) } }
    }

    companion object
}
