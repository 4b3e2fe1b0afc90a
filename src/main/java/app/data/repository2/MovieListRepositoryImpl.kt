/*
 * Serves movie lists from the FenronorV5Api for the ContentRepository interface. Each fetch method
 * makes one request with its own fixed filters (on-air status, sort method, isPrimary, isPickup,
 * member or channel scope) and turns the response into VideoItem lists. There are two conversion
 * paths: unwrapBody followed by toModels on the whole list, or the toMovies extension at the
 * bottom, which converts movie by movie and drops entries whose conversion throws. The injected
 * API is the only shared state, so calls need no particular order, and page values go to the API
 * unchanged.
 */
package app.data.repository2

import app.base.toIsoString
import app.chat.model.MovieSortOrder
import app.support.util.Logger2 as Logger
import app.base.unwrapBody
import app.chat.model.VideoItem
import e.a.a.a.g.sort.channel.ChannelArchiveSort
import e.a.a.a.g.sort.channel.ChannelSortType
import e.a.a.a.g.sort.game.GameArchiveSort
import app.data.api2.FenronorV5Api
import app.data.repository.ContentRepository
import retrofit2.Response
import app.time.toModels
import app.time.toMovie
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.DailyChannelGroup
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MovieResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MovieSortMethod
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.OnAirStatus

/**
 * The only field is the API client, so nothing is cached and every call issues a fresh request.
 */
class MovieListRepositoryImpl(val external: FenronorV5Api) : ContentRepository {

    override suspend fun fetchAll(): List<VideoItem> {
        // This uses the dedicated pickup endpoint with no page argument, so whatever paging the
        // server applies by default decides how much comes back.
        val response = external.getPickupMovies()
        return unwrapBody(response).toModels()
    }

    override suspend fun fetchByOffset(page: Int): List<VideoItem> {
        // These filters match fetchByRange exactly; that method only adds a gameId, so a change
        // here usually belongs there too.
        val response = external.getMovies(
            isPrimary = true,
            isPickup = false,
            onAirStatus = OnAirStatus.COMING_UP,
            movieSortMethod = MovieSortMethod.SCHEDULE_AT,
            page = page
        )
        return unwrapBody(response).toModels()
    }

    override suspend fun fetchByRange(gameId: String, page: Int): List<VideoItem> {
        val response = external.getMovies(
            isPrimary = true,
            isPickup = false,
            onAirStatus = OnAirStatus.COMING_UP,
            movieSortMethod = MovieSortMethod.SCHEDULE_AT,
            gameId = gameId,
            page = page
        )
        return unwrapBody(response).toModels()
    }

    override suspend fun fetchByOwner(name: String): List<VideoItem> {
        // The name goes out as the tag filter, and no page is sent, so only the server's default
        // first page is returned.
        val response = external.getMovies(
            onAirStatus = OnAirStatus.ON_AIR_AND_ARCHIVE,
            movieSortMethod = MovieSortMethod.ON_AIR_STATUS,
            tag = name
        )
        return unwrapBody(response).toModels()
    }

    override suspend fun fetchByIndex(page: Int?): List<VideoItem> {
        // rawPage is nullable, so a null page passes straight through, the same way fetchRecent
        // sends null on purpose.
        val response = external.getDailyChannels(
            dailyChannelGroup = DailyChannelGroup.TrendChannelMovie,
            rawPage = page
        )
        return response.toMovies()
    }

    override suspend fun fetchByCount(page: Int): List<VideoItem> {
        val response = external.getMovies(
            isPrimary = false,
            isPickup = true,
            page = page
        )
        return unwrapBody(response).toModels()
    }

    override suspend fun fetchByCategory(memberId: String, page: Int): List<VideoItem> {
        // isPrimary is sent as an explicit null rather than left out, and memberId only scopes by
        // team membership because isTeamMember is true.
        val response = external.getMovies(
            isPrimary = null,
            isPickup = true,
            onAirStatus = OnAirStatus.ARCHIVE,
            memberId = memberId,
            isTeamMember = true,
            page = page
        )
        return response.toMovies()
    }

    override suspend fun fetchByPosition(page: Int): List<VideoItem> {
        val response = external.getPopularMovies(
            onAirStatus = OnAirStatus.ARCHIVE,
            page = page
        )
        return unwrapBody(response).toModels()
    }

    override suspend fun fetchFavorites(): List<VideoItem> {
        val response = external.getMovies(
            onAirStatus = OnAirStatus.ON_AIR,
            movieSortMethod = MovieSortMethod.TOTAL_YELLS
        )
        val data = unwrapBody(response).toModels()
        // The order from the TOTAL_YELLS sort is kept. For example, yell totals 12, 0 and 3 come
        // back as the two items with 12 and 3.
        return data.filter { it.totalYells > 0 }
    }

    override suspend fun fetchRecent(): List<VideoItem> {
        // Unlike fetchTop, this always asks for the ContinuousLiveUserTop group with no page.
        val response = external.getDailyChannels(
            dailyChannelGroup = DailyChannelGroup.ContinuousLiveUserTop,
            rawPage = null
        )
        return response.toMovies()
    }

    override suspend fun fetchByTitle(name: String, page: Int): List<VideoItem> {
        // The name parameter is sent as gameId, not as a tag or channel.
        val response = external.getMovies(
            onAirStatus = OnAirStatus.ON_AIR,
            movieSortMethod = MovieSortMethod.LIVE_VIEWS,
            gameId = name,
            page = page
        )
        return unwrapBody(response).toModels()
    }

    override suspend fun fetchByLabel(name: String, page: Int): List<VideoItem> {
        // The single name is wrapped into a one-element channelIds list.
        val response = external.getMovies(
            onAirStatus = OnAirStatus.COMING_UP,
            movieSortMethod = MovieSortMethod.SCHEDULE_AT,
            channelIds = listOf(name),
            page = page
        )
        return response.toMovies()
    }

    override suspend fun fetchByTag(name: String, page: Int): List<VideoItem> {
        // This pairs memberId with isTeamMember = true, like fetchByCategory, but asks for
        // upcoming movies sorted by schedule.
        val response = external.getMovies(
            onAirStatus = OnAirStatus.COMING_UP,
            movieSortMethod = MovieSortMethod.SCHEDULE_AT,
            isTeamMember = true,
            memberId = name,
            page = page
        )
        return response.toMovies()
    }

    override suspend fun fetchByFlag(title: String, page: Int): List<VideoItem> {
        // No sort method is given, so the server's default order applies.
        val response = external.getMovies(
            onAirStatus = OnAirStatus.ON_AIR,
            isTeamMember = true,
            memberId = title,
            page = page
        )
        return response.toMovies()
    }

    override suspend fun fetchByKey(gameId: String): List<VideoItem> {
        val response = external.getMovies(
            onAirStatus = OnAirStatus.ON_AIR_AND_ARCHIVE,
            movieSortMethod = MovieSortMethod.ON_AIR_STATUS,
            gameId = gameId
        )
        return unwrapBody(response).toModels()
    }

    override suspend fun fetchTop(page: Int): List<VideoItem> {
        val response = external.getDailyChannels(
            dailyChannelGroup = DailyChannelGroup.ContinuousLiveUserList,
            rawPage = page
        )
        return response.toMovies()
    }

    override suspend fun fetchByCode(page: Int): List<VideoItem> {
        // This is the same request as fetchByLimit minus the LIVE_VIEWS sort, and conversion here
        // uses the toModels default.
        val response = external.getMovies(
            isPrimary = true,
            isPickup = false,
            onAirStatus = OnAirStatus.ON_AIR,
            page = page
        )
        return unwrapBody(response).toModels()
    }

    override suspend fun fetchByLimit(page: Int): List<VideoItem> {
        val response = external.getMovies(
            isPrimary = true,
            isPickup = false,
            onAirStatus = OnAirStatus.ON_AIR,
            movieSortMethod = MovieSortMethod.LIVE_VIEWS,
            page = page
        )
        // This is the only toModels call that passes excludeHiddenMovie = true; the other list
        // fetches use the default.
        return unwrapBody(response).toModels(excludeHiddenMovie = true)
    }

    override suspend fun fetchByFilter(tags: String, sort: ChannelArchiveSort, page: Int): List<VideoItem> {
        // Because when is used as an expression, it has to cover every direction. For example,
        // CreatedAtDESC becomes PUBLISHED_AT_DESC.
        val movieSortMethod = when (sort.direction) {
            MovieSortOrder.CreatedAtDESC -> MovieSortMethod.PUBLISHED_AT_DESC
            MovieSortOrder.CreatedAtASC -> MovieSortMethod.PUBLISHED_AT_ASC
            MovieSortOrder.TotalViews -> MovieSortMethod.TOTAL_VIEWS
        }

        // ARCHIVE leaves both isPrimary and isPickup as null, while UPLOAD sends isPrimary = false
        // with no onAirStatus; adding a ChannelSortType value requires extending all three when blocks, since
        // they are exhaustive.
        val isPrimary = when (sort.type) {
            ChannelSortType.NOT_SELECTED -> null
            ChannelSortType.ARCHIVE -> null
            ChannelSortType.UPLOAD -> false
        }

        val isPickup = when (sort.type) {
            // NOT_SELECTED gives isPrimary null, isPickup true and ARCHIVE status, the same filter
            // set fetchByQuery always sends.
            ChannelSortType.NOT_SELECTED -> true
            ChannelSortType.ARCHIVE -> null
            ChannelSortType.UPLOAD -> true
        }

        val onAirStatus = when (sort.type) {
            ChannelSortType.NOT_SELECTED -> OnAirStatus.ARCHIVE
            ChannelSortType.ARCHIVE -> OnAirStatus.ARCHIVE
            ChannelSortType.UPLOAD -> null
        }

        // Every channel archive query asks only for public movies.
        val isPublic = true

        // tags is sent as a single channel id. The game id, category name and each period bound
        // are sent only when non-null, so an open-ended period leaves that side of the date range
        // unset.
        return external.getMovies(isPrimary = isPrimary, isPickup = isPickup, onAirStatus = onAirStatus, movieSortMethod = movieSortMethod, channelIds = listOf(tags), gameId = sort.game?.id, tag = sort.category?.name, isPublic = isPublic, publishedAtFrom = sort.period.start?.toIsoString(), publishedAtTo = sort.period.end?.toIsoString(), page = page).toMovies()
    }

    override suspend fun fetchByName(name: String, page: Int): List<VideoItem> {
        // Only the tag and page are set, so status and sort are left to the server.
        val response = external.getMovies(
            tag = name,
            page = page
        )
        return response.toMovies()
    }

    override suspend fun fetchByLocale(name: String): List<VideoItem> {
        // No page is sent, so this returns only the first page for the channel.
        val response = external.getMovies(
            movieSortMethod = MovieSortMethod.ON_AIR_STATUS,
            channelIds = listOf(name)
        )
        return unwrapBody(response).toModels()
    }

    override suspend fun fetchByQuery(gameId: String, sort: GameArchiveSort, page: Int): List<VideoItem> {
        // This mapping duplicates the one in fetchByFilter, so the two should change together.
        val movieSortMethod = when (sort.direction) {
            MovieSortOrder.CreatedAtDESC -> MovieSortMethod.PUBLISHED_AT_DESC
            MovieSortOrder.CreatedAtASC -> MovieSortMethod.PUBLISHED_AT_ASC
            MovieSortOrder.TotalViews -> MovieSortMethod.TOTAL_VIEWS
        }
        val onAirStatus = OnAirStatus.ARCHIVE
        val isPublic = true
        // The result is converted through toMovies, so a single malformed movie does not fail the
        // whole game archive page.
        return external.getMovies(isPrimary = null, isPickup = isPublic, onAirStatus = onAirStatus, movieSortMethod = movieSortMethod, gameId = gameId, publishedAtFrom = sort.period.start?.toIsoString(), publishedAtTo = sort.period.end?.toIsoString(), page = page).toMovies()
    }

    override suspend fun fetchByKind(name: String, page: Int): List<VideoItem> {
        // This is like fetchByLabel but for live movies, with no sort method given.
        val response = external.getMovies(
            onAirStatus = OnAirStatus.ON_AIR,
            channelIds = listOf(name),
            page = page
        )
        return response.toMovies()
    }

    override suspend fun fetchByPair(name: String, title: String, page: Int): List<VideoItem> {
        // name becomes the channel filter and title becomes gameId.
        val response = external.getMovies(
            isPickup = true,
            movieSortMethod = MovieSortMethod.ON_AIR_STATUS,
            gameId = title,
            channelIds = listOf(name),
            page = page
        )
        return unwrapBody(response).toModels()
    }

    // Converts each movie on its own; a movie that fails to convert is logged and skipped.
    fun Response<List<MovieResponse>>.toMovies(): List<VideoItem> {
        // Results keep the response order, and an empty body gives an empty list.
        val movies = ArrayList<VideoItem>()
        for (movie in unwrapBody(this)) {
            try {
                movies.add(movie.toMovie())
            } catch (e: Throwable) {
                // Only the exception's string is logged and the loop goes on. For example, if the
                // second of three movies throws, two items are returned.
                Logger.log(e.toString())
            }
        }
        return movies
    }
}
