/*
 * Shows one of two on-air movie lists in a refreshable grid, chosen by a ListType stored in the
 * fragment arguments. The type is mapped to a Notice.Event value and passed as the view model's
 * construction parameter. Items from the view model are pushed into a MovieListController created
 * in onCreate, and errors go to the activity-shared message view model. The controller's listener
 * opens the purchase screen on a click, runs fetch through MoviesRetryJob on start, and runs
 * loadMore on stop.
 */
package app.discover.more

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.scrollToTop
import app.chat.model.VideoItem
import app.live.view.Notice
import app.databinding.RefreshListBaseBinding
import app.nav.ActivityLauncher
import app.ui.binding.setupGrid
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.MovieListController
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MoviesFragment : BaseDataBindingFragment<ViewDataBinding>(), ActionHandler {
  enum class ListType {
    PopularOnAir,
    LatestOnAir
  }

  private val viewModel: MoviesViewModel by viewModel {
    // A missing or wrong-typed argument falls back to PopularOnAir. For example, a
    // MoviesFragment() built without newInstance maps to ListRemoveType.
    val type = arguments?.getSerializable(LIST_TYPE_BUNDLE_KEY) as? ListType ?: ListType.PopularOnAir

    parametersOf(
      when (type) {
        ListType.PopularOnAir -> Notice.Event.ListRemoveType
        ListType.LatestOnAir -> Notice.Event.ListSortType
      }
    )
  }

  private val errorHandler: MessageViewModel by sharedViewModel()
  /**
   * This is assigned in onCreate. Reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var controller: MovieListController

  private val navigator: ActivityLauncher by inject()

  private val listener = object : MovieListController.MovieClickListener {
    override fun onMovieClicked(data: VideoItem) {
      activity?.let { navigator.openPurchase(it, data) }
    }

    override fun start() {
      // The fetch is passed as a MoviesRetryJob instance rather than an inline lambda. It still
      // only calls viewModel.fetch.
      viewModel.viewModelScope.launch(block = MoviesRetryJob(viewModel))
    }

    override fun stop() {
      viewModel.viewModelScope.launch { viewModel.loadMore() }
    }
  }

  companion object {
    private const val LIST_TYPE_BUNDLE_KEY = "LIST_TYPE_BUNDLE_KEY"

    /**
     * The type is stored in the arguments bundle, where the enum goes in as a Serializable. The
     * viewModel delegate reads it back from there.
     */
    fun newInstance(type: ListType) = MoviesFragment().apply {
      arguments = bundleOf(
        LIST_TYPE_BUNDLE_KEY to type
      )
    }
  }

  override val layoutResId get() = R.layout.layout_refreshable_recyclerview

  override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
    (binding as RefreshListBaseBinding).run {
      viewModel = this@MoviesFragment.viewModel
      val spanCount = resources.getInteger(R.integer.movie_cell_grid_num)
      recyclerView.setupGrid(spanCount, controller)
      // Attaching to the view lifecycle means each new view re-registers the refresh manager.
      viewLifecycleOwner.lifecycle.addObserver(this@MoviesFragment.viewModel.forceRefreshManager)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.items.observe(viewLifecycleOwner, Observer { data ->
      controller.setData(data)
    })
    viewModel.errors.observe(viewLifecycleOwner, "movies_error_observer", Observer {
      it?.let(errorHandler::postError)
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    controller = MovieListController(listener)
  }

  override fun onViewDestroyed() {}

  override fun onRetry() {
    // The list only scrolls to the top while the fragment is attached, because it goes through the
    // binding.
    if (isAdded) {
      (binding as RefreshListBaseBinding).recyclerView.scrollToTop()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
