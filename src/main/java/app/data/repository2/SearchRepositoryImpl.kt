/*
 * Runs keyword searches for channels, games and movies against the v5 API, one page per call. Each
 * method turns its sort enum into the API's sort string and throws via orThrow on a failed
 * response. It then converts the returned items to app models with mapTrial. The when expressions
 * have no else branch, so a new enum constant will not compile until it gets a string here.
 */
package app.data.repository2

import app.base.orThrow
import app.base.toDetailModel
import app.data.api2.FenronorV5Api
import app.data.repository.SearchRepository
import app.time.toChannel
import app.time.toMovie
import app.search.ChannelSearchOrder
import app.search.ChannelSortOrder as MovieSortOrder
import app.search.SearchResultChannelSortType
import app.search.SearchResultChannelSortType.Sort as ChannelSortOrder
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChannelResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.GameResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MovieResponse

class SearchRepositoryImpl(private val external: FenronorV5Api) : SearchRepository {
    /**
     * The sort type carries both the channel-only flag and the sort key sent to the API.
     */
    override suspend fun loadEntries(
        keyword: String,
        sortType: SearchResultChannelSortType,
        page: Int,
    ) = external
        .searchUsers(
            searchQuery = keyword,
            isChannelOnly = sortType.isChannelOnly,
            sort = when (sortType.sort) {
                // ChannelSortOrder is an import alias for SearchResultChannelSortType.Sort. Note
                // that MovieCounts sends "movies".
                ChannelSortOrder.TotalViews -> "total_views"
                ChannelSortOrder.CreatedAt -> "created_at"
                ChannelSortOrder.MovieCounts -> "movies"
            },
            page = page,
        ).orThrow().mapTrial(ChannelResponse::toChannel)

    override suspend fun loadTags(
        keyword: String,
        searchOrder: ChannelSearchOrder,
        page: Int,
    ) = external
        .searchGames(
            searchQuery = keyword,
            sort = when (searchOrder) {
                // For example, Recently sorts games by "movie_published_at", not by the game's own
                // date.
                ChannelSearchOrder.Recently -> "movie_published_at"
                ChannelSearchOrder.CreatorCount -> "creators"
                ChannelSearchOrder.MovieCount -> "movies"
            },
            page = page,
        ).orThrow().mapTrial(GameResponse::toDetailModel)

    override suspend fun loadMedia(
        keyword: String,
        sortOrder: MovieSortOrder,
        page: Int,
    ) = external
        .searchMovies(
            searchQuery = keyword,
            sort = when (sortOrder) {
                // MovieSortOrder is an import alias for app.search.ChannelSortOrder, used here for
                // movie search.
                MovieSortOrder.CreateAt -> "created_at"
                MovieSortOrder.TotalViews -> "total_views"
            },
            page = page,
        ).orThrow().mapTrial(MovieResponse::toMovie)
}
