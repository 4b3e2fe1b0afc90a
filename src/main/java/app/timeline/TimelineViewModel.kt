/*
 * Turns the channel-list use case's paged data into TimelineViewData and exposes it as LiveData,
 * with a separate one-shot error stream. Loading starts at construction. It runs again when
 * forceRefreshManager fires, when loadTimelineAsync is called, or when refresh is called, which
 * raises the loading flag around the reload. loadMoreAsync asks for the next page.
 */
package app.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.base.toSingleLiveEvent
import app.domain.settings.EnabledHolder
import app.live.view.ChannelListView
import app.chat.model.VideoItem
import app.domain.resource.PagingResource
import app.timeline2.Timeline2
import app.timeline.TimelineViewData.ArchiveAndUploaded
import app.timeline.TimelineViewData.ComingUp
import app.timeline.TimelineViewData.OnAir
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.launch

public class TimelineViewModel(
    val watchUseCase: ChannelListView,
    val startupChangeUseCase: EnabledHolder
) : ViewModel(), StateProvider {
  val startupLoading: LiveData<Boolean> = startupChangeUseCase.enabledLiveData()
  val timelineData: LiveData<PagingResource<TimelineViewData>> =
      watchUseCase.data
          .map {
            try {
              PagingResource(it.value?.let { data -> buildViewData(data) }, it.exception, it.isLoading, it.hasMore)
            } catch (e: Throwable) {
              PagingResource<TimelineViewData>(null, e, it.isLoading, it.hasMore)
            }
          }
  /**
   * Only each resource's exception is forwarded, wrapped as a single live event.
   */
  val errors = timelineData
      .map { it.exception }.toSingleLiveEvent()
  private val loading = MutableLiveData(false)

  val forceRefreshManager = ForceRefreshManager {
    viewModelScope.launch { loadTimeline() }
  }

  init {
    viewModelScope.launch { loadTimeline() }
  }

  private fun buildViewData(timeline: Timeline2): TimelineViewData {
    val onAir = OnAir(timeline.onAir, timeline.onAirHasMore)
    // At most two coming-up movies are kept, and more is flagged when the source says so or the
    // list was cut; for example, 3 items with comingUpHasMore false give 2 items and hasMore true.
    val comingUp = ComingUp(
        timeline.comingUp.take(2),
        timeline.comingUpHasMore || timeline.comingUp.size > 2
    )

    // Group by age: under a day, under a week, under 30 days, older
    val today = ArrayList<VideoItem>()
    val inWeek = ArrayList<VideoItem>()
    val inMonth = ArrayList<VideoItem>()
    val monthOver = ArrayList<VideoItem>()
    for (movie in timeline.archiveAndUploaded) {
      // The clock is read once per movie. For example, a movie published 3 days ago gives
      // 259,200,000 ms: past one day but under seven, so it goes to InWeek. A future date gives a
      // negative value and lands in Today.
      val elapsed = System.currentTimeMillis() - movie.publishedAt.time
      when {
        elapsed < 86400000L -> today.add(movie)
        elapsed < 604800000L -> inWeek.add(movie)
        elapsed < 2592000000L -> inMonth.add(movie)
        else -> monthOver.add(movie)
      }
    }

    // All four sections are built in fixed order, even when they are empty.
    val archive = ArchiveAndUploaded(
        sections = listOf(
            ArchiveAndUploaded.Section(ArchiveAndUploaded.Section.SectionType.Today, today),
            ArchiveAndUploaded.Section(ArchiveAndUploaded.Section.SectionType.InWeek, inWeek),
            ArchiveAndUploaded.Section(ArchiveAndUploaded.Section.SectionType.InMonth, inMonth),
            ArchiveAndUploaded.Section(ArchiveAndUploaded.Section.SectionType.MonthOver, monthOver)
        )
    )
    return TimelineViewData(onAir, comingUp, archive)
  }

  fun loadTimelineAsync() {
    viewModelScope.launch { loadTimeline() }
  }

  fun loadMoreAsync() {
    viewModelScope.launch { watchUseCase.loadMore() }
  }

  override fun getMembershipStatus(): LiveData<Boolean> {
    return loading
  }

  override fun refresh() {
    viewModelScope.launch {
      loading.value = true
      loadTimeline()
      loading.value = false
    }
  }

  suspend fun loadTimeline() {
    forceRefreshManager.consume()
    watchUseCase.refresh()
  }
}
