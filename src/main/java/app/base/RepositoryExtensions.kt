/*
 * Thin wrappers that fill in fixed arguments and delegate in a single call: page 1 for
 * ContentRepository lists, offset 0 for SearchService pages, an empty string where a key or
 * keyword is null, and null for an unspecified limit. fetchByCategoryAndGenre is the one branch,
 * choosing fetchByPair when a game id is given and fetchByKind otherwise. Nothing here retries,
 * and exceptions pass straight to the caller. combine is the only stateful helper. The date
 * helpers create a new SimpleDateFormat on every call, so no formatter is shared between threads,
 * and they use the default time zone, so toIsoString ends in "Z" under UTC and "+09:00" under
 * UTC+9.
 */
package app.base

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.analytics.AnalyticsTracker
import app.capture.Capture
import app.capture.SyleVioSortType
import app.chat.model.VideoItem
import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.repository.ContentRepository
import app.data.repository.DraftRepository
import app.data.repository.FilteredQuery
import app.data.repository.SearchService
import app.domain.sync.PagingCursor
import app.feed.result.TokenRequester
import app.playlist2.ContentEntry
import app.playlist2.PlaylistContent
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ApiV5Response
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CaptureRelationResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CaptureSortMethod
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChatResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PeriodType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.QualityType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.SortDirection
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.TimelineOnAirStatus
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.TimelineResponse
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Shorter forms of the repository and API calls, with the usual first page, page size or empty
// filters filled in.

// region Movie lists
/** First page of the on-air movies ranked by live views. */
suspend fun ContentRepository.fetchFirstPage(): List<VideoItem> = fetchByLimit(1)

/** First page of the on-air movies of a game. */
suspend fun ContentRepository.fetchFirstPage(gameId: String): List<VideoItem> = fetchByTitle(gameId, 1)

/** First page of the on-air movies of a game. */
suspend fun ContentRepository.fetchByGenre(gameId: String): List<VideoItem> = fetchByTitle(gameId, 1)

/**
 * Movies of a channel, narrowed to one game when [gameId] is given; [offset] is the page number,
 * from 1.
 */
suspend fun ContentRepository.fetchByCategoryAndGenre(
    channelId: String,
    gameId: String? = null,
    offset: Int = 1,
): List<VideoItem> =
    if (gameId != null) fetchByPair(channelId, gameId, offset) else fetchByKind(channelId, offset)

/** First page of the popular archives (the archive ranking). */
suspend fun fetchTopMovies(repository: ContentRepository): List<VideoItem> = repository.fetchByPosition(1)
// endregion

// region Timeline
/** First page of the followed channels' coming-up movies; paging is by offset, from 0. */
suspend fun SearchService.fetchFirstPage(limit: Int?): List<VideoItem.ComingUp> = fetchPage(0, limit)

/** First page of the followed channels' coming-up movies. */
suspend fun SearchService.searchFrom(limit: Int? = null): List<VideoItem.ComingUp> = fetchPage(0, limit)

/** First page of the followed channels' on-air movies. */
suspend fun SearchService.searchDefault(limit: Int? = null): PagingCursor<List<VideoItem.OnAir>> =
    searchTopics("", limit)

/** A page of the followed channels' on-air movies: the first one, or the one after [key]. */
suspend fun searchPage(repository: SearchService, key: String? = null): PagingCursor<List<VideoItem.OnAir>> =
    repository.searchTopics(key ?: "", null)

/**
 * The followed channels' timeline of one on-air status. [keyword] is the timeline key to page
 * from (movies older than it; null or empty for the newest); [all] includes uploaded movies.
 */
suspend fun UserApiService.getTimeline(
    timelineOnAirStatus: TimelineOnAirStatus,
    keyword: String? = null,
    limit: Int? = null,
    all: Boolean = false,
): Response<ApiV5Response<TimelineResponse>> =
    getTimelineMovies(timelineOnAirStatus, "", keyword ?: "", all, limit)
// endregion

// region Captures
/** First captures of the default popular-capture ranking. */
suspend fun fetchTopCaptures(repository: FilteredQuery): List<Capture> =
    repository.queryByRange(SyleVioSortType.DEFAULT, null)

/** The public capture list; a null filter is left out of the request. */
internal suspend fun fetchCaptures(
    api: FenronorV5Api,
    channelId: String?,
    gameId: String?,
    capturedUserId: String?,
    movieId: String?,
    excludeHidden: Boolean?,
    fromCreatedAt: String?,
    toCreatedAt: String?,
    sort: CaptureSortMethod?,
    sortDirection: SortDirection?,
    limit: Int?,
): Response<List<CaptureRelationResponse>> =
    api.getCaptures(channelId, gameId, capturedUserId, movieId, excludeHidden, fromCreatedAt, toCreatedAt, sort, sortDirection, limit)

/** The capture ranking of a period; a null filter is left out of the request. */
suspend fun fetchPopularCaptures(
    api: FenronorV5Api,
    period: PeriodType,
    date: String?,
    isChannelUnique: Boolean,
    channelId: String?,
    gameId: String?,
    limit: Int?,
): Response<List<CaptureRelationResponse>> =
    api.getCaptureRanks(period, date, isChannelUnique, channelId, gameId, limit)
// endregion

// region Chat
/** Posts a chat: a text, a stamp or a yell; the parameters not given are left out. */
suspend fun UserApiService.postChat(
    movieId: String,
    qualityType: QualityType,
    text: String? = null,
    stampId: Long? = null,
    highlightedYellId: Long? = null,
    membershipPlanId: String? = null,
    selectedFavoriteId: String? = null,
    isWithTwitterCheckedValue: Boolean? = null,
): Response<ApiV5Response<ChatResponse>> =
    postChat(movieId, qualityType, text, stampId, highlightedYellId, membershipPlanId, selectedFavoriteId, isWithTwitterCheckedValue)

/** The body of a successful response; any other response throws (see [orThrow]). */
fun <T> Response<T>.toApiResponse(): T = orThrow()
// endregion

// region Playlists
/** Updates a playlist's title, visibility or thumbnail; what is not given stays as it is. */
suspend fun DraftRepository.updateSummary(
    playlistId: String,
    title: String? = null,
    isPublic: Boolean? = null,
    thumbnail: ContentEntry? = null,
): PlaylistContent = updateSummary(playlistId, title, isPublic, thumbnail)
// endregion

// region Misc
/** The URL with a one-time login token when one is needed, without forcing it. */
suspend fun TokenRequester.requestToken(url: String): String = requestToken(url, false)

/** Tracks [name] as viewed in [activity], with no extra payload. */
fun AnalyticsTracker.trackActivity(activity: Activity, name: String) {
    // Three arguments cannot resolve back to this two-parameter extension, so this reaches the
    // three-argument trackActivity with a null payload.
    trackActivity(activity, name, null)
}

/**
 * Pairs this value with the latest value of [other], which may be null; emits once this has a
 * value and again whenever either changes.
 */
fun <X, Y> LiveData<X>.combine(other: LiveData<Y>): LiveData<Pair<X, Y?>> {
    // MediatorLiveData observes its sources only while it has active observers of its own, so
    // nothing is combined until the result is observed.
    val result = MediatorLiveData<Pair<X, Y?>>()
    // A null from this source emits nothing, so every emitted pair has a non-null first value; the
    // second is whatever other holds at that moment, possibly null.
    result.addSource(this) { value ->
        if (value != null) result.value = value to other.value
    }
    // Changes of other are dropped while this has no value. Trace: other emits "a" first, and
    // nothing is emitted; this emits 1, giving (1, "a"); other emits null, giving (1, null). Once
    // this later holds null, changes of other stop emitting too.
    result.addSource(other) { value ->
        this.value?.let { result.value = it to value }
    }
    // Each call builds a new mediator, so two calls give two independent streams, each registered
    // on both sources.
    return result
}

/**
 * The clicked View is not passed to action, so the callback cannot tell which view fired when one
 * action serves several views.
 */
fun View.onClick(action: () -> Unit) {
    // setOnClickListener replaces any earlier listener on the view and makes the view clickable.
    setOnClickListener { action() }
}

/** ISO-8601 date-time with offset, e.g. "2021-04-01T09:30:00+09:00". */
fun Date.toIsoString(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(this)

/** Month and day, e.g. "4/1". */
fun toFormattedMonthDay(date: Date): String = SimpleDateFormat("M/d", Locale.US).format(date)
// endregion
