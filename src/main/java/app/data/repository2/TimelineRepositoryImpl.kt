/*
 * Reads timeline and coming-up movie lists through UserApiService, passes each response through
 * orThrow and converts the movies to VideoItem models. The two search methods differ in the
 * request (all archived items versus on-air ones) and in which VideoItem subtype they keep. Both
 * wrap the list with the response's first and last timeline keys as a PagingCursor.
 */
package app.data.repository2

import app.base.getTimeline
import app.base.orThrow
import app.chat.model.VideoItem
import app.data.api2.UserApiService
import app.data.repository.SearchService
import app.domain.sync.PagingCursor
import app.time.toComingUpMovie
import app.time.toModels
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.TimelineOnAirStatus

class TimelineRepositoryImpl(
    private val api: UserApiService
) : SearchService {

    override suspend fun searchItems(keyword: String?, limit: Int?): PagingCursor<List<VideoItem>> {
        val response = orThrow(
            api.getTimeline(
                all = true,
                limit = limit,
                timelineOnAirStatus = TimelineOnAirStatus.ARCHIVE,
                keyword = keyword
            )
        ).nonNullItem
        // A missing movie list gives an empty page, and models that are not VideoItem are dropped,
        // while both keys are passed on as the response holds them.
        return PagingCursor(
            response.movies.orEmpty().toModels().filterIsInstance<VideoItem>(),
            response.first_timeline_key,
            response.last_timeline_key
        )
    }

    /**
     * Unlike searchItems, this request does not pass all.
     */
    override suspend fun searchTopics(keyword: String?, limit: Int?): PagingCursor<List<VideoItem.OnAir>> {
        val response = orThrow(
            api.getTimeline(
                limit = limit,
                timelineOnAirStatus = TimelineOnAirStatus.ON_AIR,
                keyword = keyword
            )
        ).nonNullItem
        return PagingCursor(
            response.movies.orEmpty().toModels().filterIsInstance<VideoItem.OnAir>(),
            response.first_timeline_key,
            response.last_timeline_key
        )
    }

    /**
     * The page number goes straight to getComingUpMovies and no timeline keys come back, so
     * callers step through pages by number.
     */
    override suspend fun fetchPage(page: Int, limit: Int?): List<VideoItem.ComingUp> =
        orThrow(api.getComingUpMovies(limit, page)).nonNullItems.map {
            toComingUpMovie(it)
        }
}
