/*
 * Models the feed's sections as a closed set of immutable data classes. Each one carries an id, a
 * display label, a FeedFrameType tag fixed for its subclass, and the payload it shows. isEmpty
 * defaults to false, and every list-backed subclass overrides it to report whether that list is
 * empty. applyFilter is the only transformation: it rebuilds a CaptureRanking with copy and a
 * filtered capture list, and returns any other section unchanged.
 */
package app.feed

import app.capture.Capture
import app.channel.model.Channel
import app.channel.model.ChannelWithOnAirMovie
import app.chat.model.VideoItem
import app.game.model.GameDetail
import app.model.category.Category

/**
 * Because the class is sealed, a when over Section can cover every subclass without an else
 * branch, so adding a subclass makes such exhaustive whens fail to compile until they handle it.
 */
sealed class Section {
    abstract val id: String
    abstract val label: String
    /**
     * Each subclass assigns this in its body, not its constructor, so it never takes part in
     * equals, hashCode, toString or copy.
     */
    abstract val kind: FeedFrameType
    // The feed builders and the navigator key model ids and analytics on this.
    val identifier: String get() = id
    /**
     * The default applies to any subclass that does not override it, such as Toast, so those
     * sections are never reported as empty.
     */
    open val isEmpty: Boolean get() = false

    /**
     * This section with its capture list passed through the filter; sections without captures
     * stay as they are.
     */
    fun applyFilter(filter: (List<*>) -> List<*>): Section = when (this) {
        is CaptureRanking -> copy(captures = filter(captures).filterIsInstance<Capture>())
        else -> this
    }

    /**
     * The payload type is written fully qualified because inside this nested class the simple name
     * Information would refer to the section itself.
     */
    data class Information(
        override val id: String,
        override val label: String,
        val information: List<app.timeline2.Information>
    ) : Section() {
        /**
         * Every instance of a subclass gets the same kind, so it adds nothing to tell two
         * instances apart.
         */
        override val kind = FeedFrameType.INFORMATION
        override val isEmpty get() = information.isEmpty()
    }

    /**
     * With no isEmpty override, a toast section counts as non-empty whatever its payload holds.
     */
    data class Toast(
        override val id: String,
        override val label: String,
        val toast: app.domain.toast.Toast2
    ) : Section() {
        override val kind = FeedFrameType.TOAST
    }

    /**
     * This class has the same fields as Tag and differs only in kind. Data-class equals also
     * checks the runtime class, so a FeatureTag and a Tag with identical id, label and tags are
     * not equal.
     */
    data class FeatureTag(
        override val id: String,
        override val label: String,
        val tags: List<Category>
    ) : Section() {
        override val kind = FeedFrameType.FEATURE_TAG
        override val isEmpty get() = tags.isEmpty()
    }

    data class Tag(
        override val id: String,
        override val label: String,
        val tags: List<Category>
    ) : Section() {
        override val kind = FeedFrameType.TAG
        override val isEmpty get() = tags.isEmpty()
    }

    /**
     * The emptiness check looks only at movies, so a section with a tag but no movies reports
     * empty.
     */
    data class TagMovie(
        override val id: String,
        override val label: String,
        val tag: String,
        val movies: List<VideoItem>
    ) : Section() {
        override val kind = FeedFrameType.TAG_MOVIE
        override val isEmpty get() = movies.isEmpty()
    }

    /**
     * Emptiness depends on movies alone. The channel is carried along but does not affect isEmpty.
     */
    data class ChannelMovie(
        override val id: String,
        override val label: String,
        val channel: Channel,
        val movies: List<VideoItem>
    ) : Section() {
        override val kind = FeedFrameType.CHANNEL_MOVIE
        override val isEmpty get() = movies.isEmpty()
    }

    data class GameMovie(
        override val id: String,
        override val label: String,
        val game: GameDetail,
        val movies: List<VideoItem>
    ) : Section() {
        override val kind = FeedFrameType.GAME_MOVIE
        override val isEmpty get() = movies.isEmpty()
    }

    data class PickupMovie(
        override val id: String,
        override val label: String,
        val movies: List<VideoItem>
    ) : Section() {
        override val kind = FeedFrameType.PICKUP_MOVIE
        override val isEmpty get() = movies.isEmpty()
    }

    data class PopularChannel(
        override val id: String,
        override val label: String,
        val channels: List<ChannelWithOnAirMovie>
    ) : Section() {
        override val kind = FeedFrameType.POPULAR_CHANNEL
        override val isEmpty get() = channels.isEmpty()
    }

    data class FeaturePopularGame(
        override val id: String,
        override val label: String,
        val games: List<GameDetail>
    ) : Section() {
        override val kind = FeedFrameType.FEATURE_POPULAR_GAME
        override val isEmpty get() = games.isEmpty()
    }

    data class PopularGame(
        override val id: String,
        override val label: String,
        val games: List<GameDetail>
    ) : Section() {
        override val kind = FeedFrameType.POPULAR_GAME
        override val isEmpty get() = games.isEmpty()
    }

    /**
     * From here through OnAirRanking, each subclass has the same shape, a label plus a movie list,
     * and differs only in kind. Two such sections with equal fields stay unequal because their
     * classes differ.
     */
    data class LatestOnAir(
        override val id: String,
        override val label: String,
        val movies: List<VideoItem>
    ) : Section() {
        override val kind = FeedFrameType.LATEST_ON_AIR
        override val isEmpty get() = movies.isEmpty()
    }

    data class LatestUploaded(
        override val id: String,
        override val label: String,
        val movies: List<VideoItem>
    ) : Section() {
        override val kind = FeedFrameType.LATEST_UPLOADED
        override val isEmpty get() = movies.isEmpty()
    }

    data class ComingUpRanking(
        override val id: String,
        override val label: String,
        val movies: List<VideoItem>
    ) : Section() {
        override val kind = FeedFrameType.COMING_UP_RANKING
        override val isEmpty get() = movies.isEmpty()
    }

    data class DailyLiveChannel(
        override val id: String,
        override val label: String,
        val movies: List<VideoItem>
    ) : Section() {
        override val kind = FeedFrameType.DAILY_LIVE_CHANNEL
        override val isEmpty get() = movies.isEmpty()
    }

    data class RiseChannel(
        override val id: String,
        override val label: String,
        val movies: List<VideoItem>
    ) : Section() {
        override val kind = FeedFrameType.RISE_CHANNEL
        override val isEmpty get() = movies.isEmpty()
    }

    data class SupporterMovieRanking(
        override val id: String,
        override val label: String,
        val movies: List<VideoItem>
    ) : Section() {
        override val kind = FeedFrameType.SUPPORTER_MOVIE_RANKING
        override val isEmpty get() = movies.isEmpty()
    }

    /**
     * This is the only subclass applyFilter rewrites. After filtering, filterIsInstance drops
     * anything that is not a Capture: a filter returning [c1, "x", c2] leaves captures [c1, c2],
     * and one returning an empty list makes isEmpty true.
     */
    data class CaptureRanking(
        override val id: String,
        override val label: String,
        val captures: List<Capture>
    ) : Section() {
        override val kind = FeedFrameType.CAPTURE_RANKING
        override val isEmpty get() = captures.isEmpty()
    }

    data class ArchiveRanking(
        override val id: String,
        override val label: String,
        val movies: List<VideoItem>
    ) : Section() {
        override val kind = FeedFrameType.ARCHIVE_RANKING
        override val isEmpty get() = movies.isEmpty()
    }

    /**
     * Like the other movie sections, this one reports empty only when its movie list has no
     * elements.
     */
    data class OnAirRanking(
        override val id: String,
        override val label: String,
        val movies: List<VideoItem>
    ) : Section() {
        override val kind = FeedFrameType.ON_AIR_RANKING
        override val isEmpty get() = movies.isEmpty()
    }
}
