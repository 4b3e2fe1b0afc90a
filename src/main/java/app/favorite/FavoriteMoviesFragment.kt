/*
 * Shows favorite movies in a list with a sort bottom sheet, a removal confirmation and paging
 * callbacks. bindContent builds the dialog and the controller and attaches the controller's
 * adapter. onViewCreated then observes movies, hasMore, sortType and errors. The dialog's
 * visibility follows hasMore: onSortClick sets it to true so the observer shows the dialog, and a
 * false value dismisses it. Removing a movie first asks for confirmation, and the positive button
 * hands the fragment and the movie to MovieDialogClickListener. sortDialog and controller are
 * lateinit, so bindContent must run before any observer or callback uses them.
 */
package app.favorite

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import app.base.BaseDataBindingFragment
import app.base.ActionHandler
import app.base.MessageViewModel
import app.base.scrollToTop
import app.databinding.RecyclerRefreshBinding
import app.favorite.FavoriteMoviesViewModel
import app.game.model.SortKey
import app.nav.ActivityLauncher
import app.ui.discover.SortBottomSheetDialog
import app.chat.model.MovieItem
import app.chat.model.VideoItem
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.favorite.FavoriteMoviesController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteMoviesFragment : BaseDataBindingFragment<ViewDataBinding>(), ActionHandler {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.movies.observe(viewLifecycleOwner) {
            controller.setData(it)
        }

        viewModel.hasMore.observe(viewLifecycleOwner) {
            // Every true value opens the dialog, including the one set by onSortClick, and false
            // closes it. The dialog is therefore never shown directly from a click.
            if (it) sortDialog.show() else sortDialog.dismiss()
        }

        viewModel.sortType.observe(viewLifecycleOwner) {
            // Keeps the dialog's selected option matching the view model's sortType.
            sortDialog.selectSortType(it)
        }

        viewModel.errors.observe(viewLifecycleOwner) {
            errorHandler.postError(it)
        }

    }

    private lateinit var sortDialog: SortBottomSheetDialog<SortKey>

    val viewModel: FavoriteMoviesViewModel by viewModel()
    override val layoutResId: Int get() = R.layout.layout_sortable_recyclerview
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewDestroyed() = Unit
    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as RecyclerRefreshBinding
        // linkedMapOf preserves order, so the options reach the dialog as favorited time first,
        // then total views.
        sortDialog = SortBottomSheetDialog<SortKey>(
                context = requireContext(),
                labelResAndSortType = linkedMapOf(
                        R.string.sort_ud_register to SortKey.FavoritedAt,
                        R.string.order_by_viewers to SortKey.TotalViews
                ),
                onChange = SortTypeSelectedHandler(this)
        )
        binding.viewModel = viewModel
        controller = FavoriteMoviesController(resources, itemListener)
        // The controller's adapter is assigned here directly, whereas the games screen goes
        // through setupGrid.
        binding.recyclerView.apply {
            adapter = controller.adapter
            setPaddingTop(0)
        }
        // Registered on the view lifecycle, so each recreated view registers forceRefreshManager
        // again with its own owner.
        viewLifecycleOwner.lifecycle.addObserver(viewModel.forceRefreshManager)
    }

    private lateinit var controller: FavoriteMoviesController
    /**
     * Scoped to the host activity through sharedViewModel; the errors observer posts into it.
     */
    private val errorHandler by sharedViewModel<MessageViewModel>()
    private val movieActions by inject<ActivityLauncher>()

    private val itemListener = object : FavoriteMoviesController.MoviesListener {
        override fun onSortClick() {
            // Only sets state; the hasMore observer in onViewCreated is what actually shows the
            // dialog.
            viewModel.hasMore.value = true
        }

        override fun onMovieClick(item: VideoItem) {
            activity?.let { movieActions.openPurchase(it, item) }
        }

        override fun onMovieRemove(movie: VideoItem) {
            activity?.let {
                // Needs an attached activity, otherwise nothing is shown. The dialog has no title,
                // can be cancelled with back, and its Cancel button does nothing, so only OK leads
                // to removal.
                AlertDialog.Builder(it)
                        .setTitle(null)
                        .setMessage(getString(R.string.message_unregister_favorite))
                        .setCancelable(true)
                        .setPositiveButton(R.string.ok, MovieDialogClickListener(this@FavoriteMoviesFragment, movie))
                        .setNegativeButton(R.string.cancel, NoOpDialogClickListener())
                        .create()
                        .show()
            }
        }

        override fun start() {
            viewModel.retry()
        }

        override fun stop() {
            viewModel.loadMore()
        }
    }

    companion object {
        const val INITIAL_POSITION: Int = 0
    }

    override fun onRetry() {
        // Scrolls to the top only while the fragment is attached; the binding is cast from the
        // base class's ViewDataBinding type.
        if (isAdded) {
            (binding as RecyclerRefreshBinding).recyclerView.scrollToTop()
        }
    }
}
