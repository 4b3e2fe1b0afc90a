/*
 * Shows favorite games in a grid with a bottom-sheet sort picker, and forwards list callbacks to
 * the view model. bindContent builds the sort dialog and the controller and wires up the binding.
 * onViewCreated then observes view-model LiveData to feed the controller, keep the dialog in step
 * and post errors. The dialog's SortSelectionListener sets refreshing to false, which the
 * refreshing observer turns into a dismiss. It launches changeSortType only when a different sort
 * type was picked. sortDialog and controller are lateinit, so bindContent must run before any
 * observer or list callback touches them.
 */
package app.favorite

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseDataBindingFragment
import app.base.ActionHandler
import app.base.MessageViewModel
import app.base.combineLatestPair
import app.base.scrollToTop
import app.databinding.RecyclerRefreshBinding
import app.favorite.FavoriteGamesViewModel
import app.game.model.GameDetail
import app.game.model.StatKind
import app.nav.NavigatorActions
import app.ui.binding.setupGrid
import app.ui.discover.SortBottomSheetDialog
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.favorite.FavoriteGamesController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteGamesFragment : BaseDataBindingFragment<ViewDataBinding>(), ActionHandler {
    override val layoutResId: Int get() = R.layout.layout_sortable_recyclerview

    override fun onViewDestroyed() {}
    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as RecyclerRefreshBinding
        binding.viewModel = viewModel
        // linkedMapOf keeps insertion order, so the dialog receives the options as viewers,
        // creator count, then movie count.
        val labelSpecs = linkedMapOf(
                R.string.order_by_viewers to StatKind.LiveViews,
                R.string.sort_uc to StatKind.CreatorCount,
                R.string.sort_mc to StatKind.MovieCount
        )
        sortDialog = SortBottomSheetDialog(requireContext(), labelResAndSortType = labelSpecs, onChange = SortSelectionListener(this))
        controller = FavoriteGamesController(resources, itemListener)
        binding.recyclerView.setupGrid(resources.getInteger(R.integer.game_cell_grid_num), controller)

        binding.recyclerView.apply {
            setPaddingTop(0)
        }
        // forceRefreshManager is registered on the view's lifecycle rather than the fragment's, so
        // each recreated view registers it again with a fresh owner.
        viewLifecycleOwner.lifecycle.addObserver(viewModel.forceRefreshManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The game list and the selected sort type arrive as a pair, and both reach the controller
        // in a single setData call.
        viewModel.favoriteGames.combineLatestPair(viewModel.selectedSortType)
                .observe(viewLifecycleOwner) {
                    val (games, sort) = it
                    controller.setData(games, sort)
                }

        viewModel.refreshing.observe(viewLifecycleOwner) {
            // The end of a refresh dismisses the dialog; refreshing never opens it.
            if (!it) sortDialog.dismiss()
        }

        viewModel.sortType.observe(viewLifecycleOwner) {
            sortDialog.selectSortType(it)
        }

        // errorHandler comes from sharedViewModel, so errors go to the host activity's
        // MessageViewModel rather than to one owned by this fragment.
        viewModel.errors.observe(viewLifecycleOwner) {
            errorHandler.postError(it)
        }

    }

    private lateinit var sortDialog: SortBottomSheetDialog<StatKind>
    val viewModel: FavoriteGamesViewModel by viewModel()
    private val errorHandler by sharedViewModel<MessageViewModel>()
    private lateinit var controller: FavoriteGamesController

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val gameActions by inject<NavigatorActions>()
    /**
     * Created together with the fragment, but it reads sortDialog and viewModel only when called,
     * which happens after bindContent has handed it to the controller.
     */
    private val itemListener = object : FavoriteGamesController.GamesListener {

        override fun onSortClick() {
            // The sort dialog is opened directly.
            sortDialog.show()
        }

        override fun start() {
            viewModel.retry()
        }

        override fun onGameClick(item: GameDetail) {
            // When the fragment is detached, activity is null and the click is ignored.
            activity?.let { gameActions.openCollection(it, item.game) }
        }

        override fun stop() {
            viewModel.loadMore()
        }
    }

    companion object {
        const val INITIAL_POSITION: Int = 0
    }

    override fun onRetry() {
        // Scrolls only while the fragment is attached; the cast is needed because the base class
        // holds the binding as ViewDataBinding.
        if (isAdded) {
            (binding as RecyclerRefreshBinding).recyclerView.scrollToTop()
        }
    }
}
