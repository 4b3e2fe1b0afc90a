/*
 * Turns a startup-toggle flag and a paged timeline into Epoxy list rows, and routes taps on those
 * rows to a TimelineListener. Each build starts with a toggle row and a divider. It then adds
 * exactly one of four things: a full loading state, an error state, an empty state, or the
 * content. The content is on-air movies, then coming-up movies, then archive sections, then a
 * loading-more row when the resource has more pages. The retry button calls start() on the
 * listener, and binding the loading-more row calls stop() on it.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.timeline

import android.content.res.Resources
import android.view.View
import app.base.DividerModel
import app.base.EmptyStateModel
import app.base.ErrorStateModel
import app.base.HeaderModel
import app.base.LoadingMoreModel
import app.base.SpacingModel
import app.base.addLoadingFull
import e.a.a.a.b.a.binding.Lifecycle
import app.chat.model.VideoItem
import app.domain.resource.PagingResource
import app.ui.binding.StartupThisScreenBindingModel as ChannelChangeAction
import app.ui.binding.MovieCardModel_ as MovieCardModel
import app.ui.binding.TimeHeaderBindingModel as TimeHeaderModel
import app.timeline.TimelineViewData
import app.timeline.TimelineViewData.ArchiveAndUploaded.Section.SectionType
import com.airbnb.epoxy.Typed2EpoxyController
import jp.co.bravolix.openrecviewapp.R
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel

/**
 * The first build argument is the nullable toggle state and the second is the nullable timeline. A
 * null timeline yields only the toggle and divider rows.
 */
class TimelineController(
    private val resources: Resources,
    val listener: TimelineListener
) : Typed2EpoxyController<@JvmSuppressWildcards Boolean?, @JvmSuppressWildcards PagingResource<TimelineViewData>?>() {

    /**
     * Extends Lifecycle, so the retry and load-more helpers can call start() and stop() on the
     * same object that receives click callbacks.
     */
    interface TimelineListener : Lifecycle {
        fun onStartupTimelineToggled(enabled: Boolean)
        fun onOnAirMoreClicked()
        fun onComingUpMoreClicked()
        fun onMovieClicked(movie: VideoItem)
    }

    override fun buildModels(
        isEnableStartupTimeline: Boolean?,
        timeline: PagingResource<TimelineViewData>?
    ) {
        // This row is added on every build, whatever the timeline state, so it stays visible
        // during loading and errors.
        add(ChannelChangeAction().id(STARTUP_TIMELINE_ID).isChecked(isEnableStartupTimeline).onCheckedChangeListener { _, isChecked ->
            listener.onStartupTimelineToggled(
                isChecked
            )
        })
        add(DividerModel().id(STARTUP_TIMELINE_DIVIDER_ID))

        timeline?.let { timeline ->
            when {
                // The branches are checked in order, so loading without a value wins over failure,
                // and any other state falls through to the content.
                timeline.isLoadingWithoutValue() -> addLoadingFull()
                // error
                timeline.isFailed() -> add(ErrorStateModel().id("error").retryClickListener(ErrorRetryClickListener(listener)).spanSizeLookup(ModeSpanLookup.DEFAULT))

                else -> timeline.value?.also { data ->
                    // empty
                    if (data.onAir.movies.isEmpty() && data.comingUp.movies.isEmpty() && data.archiveAndUploaded.isEmpty) {
                        // Only when all three groups are empty.
                        buildEmpty()
                        // Returns from buildModels, so no loading-more row is added even if
                        // hasMore is true.
                        return
                    }

                    // The call order fixes the screen order: on-air, coming-up, then archive.
                    build(data.onAir)
                    build(data.comingUp)
                    build(data.archiveAndUploaded)

                    // Show loading more if needed
                    if (timeline.hasMore) {
                        // The id includes the data's hash, so new page data gives the row a new id
                        // and it is bound again, firing LoadMoreBinder once more.
                        add(
                            LoadingMoreModel().id("loadingMore", data.hashCode().toString())
                                .spanSizeLookup(ModeSpanLookup.FULL_SPAN)
                                .bindListener(
                                    LoadMoreBinder(
                                        data,
                                        this,
                                        listener
                                    )
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * Adds a single row with a fixed id, an icon and a localized message.
     */
    private fun TimelineController.buildEmpty() {
        add(
            EmptyStateModel().id(EMPTY_ID)
                .setIconRes(R.drawable.img_empty_favorite)
                .setMessage(resources.getString(R.string.message_empty_favorite_channel))
        )
    }

    /**
     * Cards are keyed by movie.id. With duplicate filtering on, a movie that appears in two groups
     * of one build keeps only its first card.
     */
    private fun buildMovieModels(movies: List<VideoItem>) {
        for (movie in movies) {
            add(
                MovieCardModel().id(movie.id)
                    .data(movie)
                    .clickListener(MovieClickListener(movie, this))
            )
        }
    }

    /**
     * An empty list adds neither a header nor cards. The header gets a click handler only when
     * hasMore is set.
     */
    private fun build(timeline: TimelineViewData.OnAir) {
        if (timeline.movies.isEmpty()) {
            return
        }
        add(
            HeaderModel().id(ON_AIR_HEADER_ID)
                .text(resources.getString(R.string.live))
                .also { model ->
                    if (timeline.hasMore) {
                        model.onClickListener(View.OnClickListener { listener.onOnAirMoreClicked() })
                    }
                }
        )
        buildMovieModels(timeline.movies)
    }

    private fun build(timeline: TimelineViewData.ComingUp) {
        if (timeline.movies.isEmpty()) {
            return
        }
        add(
            HeaderModel().id(COMING_UP_HEADER_ID)
                .text(resources.getString(R.string.coming_up_movie))
                .also { model ->
                    if (timeline.hasMore) {
                        model.onClickListener(View.OnClickListener { listener.onComingUpMoreClicked() })
                    }
                }
        )
        buildMovieModels(timeline.movies)
    }

    /**
     * Skips sections with no movies. Each remaining section gets a time header and its cards, with
     * spacing only between sections. For example, three non-empty sections give spacing after the
     * first two.
     */
    private fun build(archiveAndUploaded: TimelineViewData.ArchiveAndUploaded) {
        if (archiveAndUploaded.isEmpty) {
            return
        }
        add(
            HeaderModel().id(ARCHIVE_HEADER_ID)
                .setText(
                    resources.getString(
                        R.string.movie
                    )
                )
        )

        val sections = archiveAndUploaded.sections.filter { it.movies.isNotEmpty() }
        sections.forEachIndexed { index, section ->
            val text = resources.getString(section.type.getText())
            add(
                TimeHeaderModel().id(TIME_ID, text).setText(text)
            )
            buildMovieModels(section.movies)

            // Don't add space to last item
            if (index != sections.lastIndex) {
                add(
                    SpacingModel().id(SPACING_ID, text)
                        .setHeightPx(resources.getDimension(R.dimen.time_header_spacing))
                )
            }
        }
    }

    /**
     * Maps each section type to a string resource. The when covers every type, so adding a new
     * type requires a new branch here.
     */
    private fun TimelineViewData.ArchiveAndUploaded.Section.SectionType.getText(): Int =
        when (this) {
            SectionType.Today -> R.string.in24h
            SectionType.InWeek -> R.string.week
            SectionType.InMonth -> R.string.month
            SectionType.MonthOver -> R.string.month_over
        }

    /**
     * Retry only calls start() on the listener and does not touch the controller's data.
     */
    private class ErrorRetryClickListener(private val listener: Lifecycle) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            listener.start()
        }
    }

    /**
     * Forwards the clicked model's data() to onMovieClicked.
     */
    private class MovieClickListener(movie: VideoItem, private val controller: TimelineController) :
        OnModelClickListener<MovieCardModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onClick(p0: MovieCardModel, p1: DataBindingEpoxyModel.DataBindingHolder, p2: View, p3: Int) {
            controller.listener.onMovieClicked(p0.data())
        }
    }

    /**
     * On each bind of the loading-more row, calls stop() on the listener.
     */
    private class LoadMoreBinder(
        private val onAir: TimelineViewData,
        private val controller: TimelineController,
        private val listener: Lifecycle
    ) : OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onModelBound(p0: LoadingMoreModel, p1: DataBindingEpoxyModel.DataBindingHolder, p2: Int) {
            listener.stop()
        }
    }

    /**
     * Fixed ids keep these rows stable across rebuilds, so Epoxy can diff them instead of
     * recreating them.
     */
    companion object {
        private const val ON_AIR_HEADER_ID = "on_air_header"
        private const val COMING_UP_HEADER_ID = "coming_up_header"
        private const val ARCHIVE_HEADER_ID = "archive_header"
        private const val STARTUP_TIMELINE_ID = "startup_timeline"
        private const val STARTUP_TIMELINE_DIVIDER_ID = "startup_timeline_divider"
        private const val SPACING_ID = "spacing"
        private const val TIME_ID = "time"
        private const val EMPTY_ID = "empty"
    }

    /**
     * Under Epoxy's callback, p0 is the total span count. Both modes return it, so the row spans
     * the full width.
     */
    private class ModeSpanLookup(val mode: Int) : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(p0: Int, p1: Int, p2: Int): Int =
            when (mode) {
                0 -> p0
                1 -> p0
                else -> throw NullPointerException()
            }

        companion object {
            val DEFAULT = ModeSpanLookup(0)
            val FULL_SPAN = ModeSpanLookup(1)
        }
    }

    /**
     * Makes Epoxy drop models whose ids repeat within one build.
     */
    init {
        setFilterDuplicates(true)
    }
}
