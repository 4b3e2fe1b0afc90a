/*
 * Shows the timeline in a refreshable RecyclerView. The fragment binds TimelineViewModel to the
 * layout and gives the RecyclerView the adapter of a TimelineController. It then passes the
 * controller each combined pair of the startup flag and the paged timeline. The controller's
 * listener turns user actions into view-model loads, setting writes or activity launches. Non-null
 * view-model errors are posted to the shared MessageViewModel.
 */
package app.timeline

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.combineLatestPair
import app.base.scrollToTop
import app.databinding.RefreshListBaseBinding
import app.chat.model.VideoItem
import app.nav.ActivityLauncher
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.MovieListActivity
import jp.co.bravolix.openrecviewapp.feature.discover.ui.timeline.TimelineController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TimelineFragment : BaseDataBindingFragment<RefreshListBaseBinding>(), ActionHandler {
  override val layoutResId = R.layout.layout_refreshable_recyclerview

  private val viewModel by viewModel<TimelineViewModel>()
  private val errorHandler by sharedViewModel<MessageViewModel>()
  private val progressHandler by inject<AnalyticsTracker>()
  private val movieOpener by inject<ActivityLauncher>()
  /**
   * Assigned in bindContent; because it is lateinit, any read before that throws, including one
   * from the timeline observer set in onViewCreated.
   */
  private lateinit var controller: TimelineController

  override fun bindContent(binding: RefreshListBaseBinding, savedInstanceState: Bundle?) {
    // Lets forceRefreshManager observe this fragment's lifecycle; its callback launches
    // loadTimeline in the view model.
    lifecycle.addObserver(viewModel.forceRefreshManager)
    controller = TimelineController(resources, controllerCallbacks)
    binding.apply {
      this.viewModel = this@TimelineFragment.viewModel
      recyclerView.also {
        it.adapter = controller.adapter
        it.setPaddingTop(0)
      }
    }
  }

  override fun onRetry() {
    if (isAdded) {
      binding.recyclerView.scrollToTop()
    }
  }

  override fun onViewDestroyed() {
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.run {
      combineLatestPair(startupLoading, timelineData).observe(viewLifecycleOwner) {
        controller.setData(it.first, it.second)
      }
      errors.observeWithTag(viewLifecycleOwner, "movies_error_observer") { error ->
        error?.let { errorHandler.postError(it) }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private val controllerCallbacks = object : TimelineController.TimelineListener {
    override fun onComingUpMoreClicked() {
      activity?.let { MovieListActivity.start(it, MovieListActivity.ListType.TimelineComingUpMovies) }
    }

    override fun onOnAirMoreClicked() {
      activity?.let { MovieListActivity.start(it, MovieListActivity.ListType.TimelineOnAirMovies) }
    }

    override fun onMovieClicked(movie: VideoItem) {
      activity?.also {
        movieOpener.openPurchase(it, movie)
      }
    }

    // Writes the flag through the view model's EnabledHolder, whose LiveData is startupLoading, so
    // the controller receives it again; the same flag goes to the injected AnalyticsTracker.
    override fun onStartupTimelineToggled(enabled: Boolean) {
      viewModel.startupChangeUseCase.setEnabled(enabled)
      progressHandler.setTrackingEnabled(enabled)
    }

    override fun start() {
      viewModel.loadTimelineAsync()
    }

    // Asks watchUseCase for the next page, whereas start runs loadTimeline.
    override fun stop() {
      viewModel.loadMoreAsync()
    }
  }

  companion object {
    internal const val DEFAULT_FLAGS = 0
  }
}
