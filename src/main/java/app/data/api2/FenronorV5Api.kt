/*
 * Declares the read-only HTTP endpoints that Retrofit turns into suspend calls, one GET per
 * method, each returning its body model wrapped in retrofit2.Response. Because of that wrapper, a
 * non-2xx status does not throw: callers must check isSuccessful and read body() or errorBody()
 * themselves, while network failures still throw from the suspend call. Relative paths resolve
 * against the base URL given to the Retrofit builder. Nullable query arguments are dropped from
 * the URL when null, so most filters are opt-in. The methods share no state and need no call
 * order.
 */
package app.data.api2

import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.BroadcastTypeRequest
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CaptureConditionsResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CaptureRelationResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CaptureSortMethod
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CategoryResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChannelRankResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChannelResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.DailyChannelGroup
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.DeviceType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.GameResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.InformationResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.LeagueResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MovieResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MovieSortMethod
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.OnAirStatus
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PeriodType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PlaylistResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PollResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PollSortMethod
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PpvEventResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.RequirementResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.SortDirection
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.SpotlightResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.StampGroupResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.StampResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.SubsChannelResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.SubsProductResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ToastResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.TrendKeywordResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.UserType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5DeviceType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5PlaylistType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5SubsPlatform
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.YellProductResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.YellProductType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Enum arguments such as device, user and sort types or periods become path or query text through
 * the Retrofit instance's string conversion. A List argument repeats its key, so getMovies'
 * channelIds of ["a","b"] is sent as channel_ids=a&channel_ids=b. Several getMovies parameter
 * names differ from their keys: isPrimary is sent as is_live, isPickup as is_upload and memberId
 * as channel_id.
 */
interface FenronorV5Api {
    // ---------------------------------- Basic ----------------------------------

    @GET("requirements/{device}/{version}")
    suspend fun getRequirements(
        @Path("device") device: V5DeviceType,
        @Path("version") version: String
    ): Response<RequirementResponse>

    /**
     * All three filters are non-null, so every request carries user_type, device_type and
     * group_key.
     */
    @GET("informations")
    suspend fun getInformations(
        @Query("user_type") userType: UserType,
        @Query("device_type") deviceType: DeviceType,
        @Query("group_key") groupKey: String
    ): Response<List<InformationResponse>>

    /**
     * Returns a single ToastResponse rather than a list, and both filters are always sent.
     */
    @GET("toast")
    suspend fun getToast(
        @Query("user_type") userType: UserType,
        @Query("device_type") deviceType: DeviceType
    ): Response<ToastResponse>

    /**
     * The device type is the only filter and is always present.
     */
    @GET("spotlights")
    suspend fun getSpotlights(
        @Query("device_type") deviceType: DeviceType
    ): Response<List<SpotlightResponse>>

    @GET("feature-tags")
    suspend fun getFeatureTags(): Response<List<CategoryResponse>>

    /**
     * The flag is non-null, so every request says is_onair=true or is_onair=false and the filter
     * cannot be left out.
     */
    @GET("tags")
    suspend fun getTags(
        @Query("is_onair") isOnAir: Boolean
    ): Response<List<CategoryResponse>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root. Any path part of the
     * base URL is dropped, so the request goes to /external/api/v5/trend-keywords on the same
     * host.
     */
    @GET("/external/api/v5/trend-keywords")
    suspend fun getTrendKeywords(): Response<List<TrendKeywordResponse>>

    // ---------------------------------- Movie ----------------------------------

    @GET("movies")
    suspend fun getMovies(
        @Query("is_live") isPrimary: Boolean? = null,
        @Query("is_upload") isPickup: Boolean? = null,
        @Query("onair_status") onAirStatus: OnAirStatus? = null,
        @Query("sort") movieSortMethod: MovieSortMethod? = null,
        @Query("broadcast_type") broadcastType: BroadcastTypeRequest? = null,
        @Query("game_id") gameId: String? = null,
        @Query("channel_id") memberId: String? = null,
        @Query("channel_ids") channelIds: List<String>? = null,
        @Query("is_team") isTeamMember: Boolean? = null,
        @Query("tag") tag: String? = null,
        @Query("exclude_no_thumbnail") excludeNoThumbnail: Boolean? = null,
        @Query("include_deleted") includeDeleted: Boolean? = null,
        @Query("from_published_at") publishedAtFrom: String? = null,
        @Query("to_published_at") publishedAtTo: String? = null,
        @Query("is_public") isPublic: Boolean? = null,
        @Query("page") page: Int? = null
    ): Response<List<MovieResponse>>

    /**
     * The id is URL-encoded into the path, so an id containing a slash stays one segment (%2F)
     * instead of adding a level.
     */
    @GET("movies/{movie_id}")
    suspend fun getMovie(
        @Path("movie_id") movieId: String
    ): Response<MovieResponse>

    /**
     * Takes no arguments, so the response depends only on the server.
     */
    @GET("pickup-movies")
    suspend fun getPickupMovies(): Response<List<MovieResponse>>

    /**
     * Resolves from the host root like trend-keywords. search_query and sort are always sent,
     * while a null page is left out of the URL.
     */
    @GET("/external/api/v5/search-movies")
    suspend fun searchMovies(
        @Query("search_query") searchQuery: String,
        @Query("sort") sort: String,
        @Query("page") page: Int?
    ): Response<List<MovieResponse>>

    // ---------------------------------- Popular, games and leagues ----------------------------------

    @GET("popular-channels")
    suspend fun getPopularChannels(
        @Query("page") page: Int
    ): Response<List<ChannelResponse>>

    /**
     * Unlike the search endpoints, page is a non-null Int here, so every request names a page.
     */
    @GET("popular-games")
    suspend fun getPopularGames(
        @Query("page") page: Int
    ): Response<List<GameResponse>>

    /**
     * Takes no arguments and no paging, so the whole result comes in one response.
     */
    @GET("feature-popular-games")
    suspend fun getFeaturePopularGames(): Response<List<GameResponse>>

    /**
     * Both onair_status and page are required, so neither can be omitted.
     */
    @GET("popular-movies")
    suspend fun getPopularMovies(
        @Query("onair_status") onAirStatus: OnAirStatus,
        @Query("page") page: Int
    ): Response<List<MovieResponse>>

    /**
     * The group is always sent under the key group, while a null rawPage drops page from the
     * request.
     */
    @GET("analytics/daily-channels")
    suspend fun getDailyChannels(
        @Query("group") dailyChannelGroup: DailyChannelGroup,
        @Query("page") rawPage: Int?
    ): Response<List<MovieResponse>>

    /**
     * Resolves from the host root like the other search endpoints and takes the same required and
     * optional arguments as searchMovies.
     */
    @GET("/external/api/v5/search-games")
    suspend fun searchGames(
        @Query("search_query") searchQuery: String,
        @Query("sort") sort: String,
        @Query("page") page: Int?
    ): Response<List<GameResponse>>

    /**
     * Page is always sent; a null title is left out.
     */
    @GET("games")
    suspend fun getGames(
        @Query("page") page: Int,
        @Query("title") title: String?
    ): Response<List<GameResponse>>

    /**
     * The game id is URL-encoded into a single path segment.
     */
    @GET("games/{game_id}")
    suspend fun getGame(
        @Path("game_id") gameId: String
    ): Response<GameResponse>

    /**
     * The league id is URL-encoded into a single path segment, like the game lookup above.
     */
    @GET("leagues/{league_id}")
    suspend fun getLeague(
        @Path("league_id") leagueId: String
    ): Response<LeagueResponse>

    // ---------------------------------- Channels ----------------------------------

    @GET("channels/{id}")
    suspend fun getChannel(
        @Path("id") id: String
    ): Response<ChannelResponse>

    /**
     * channel_only is a required Boolean, so the filter is always stated as true or false; only
     * page may be omitted.
     */
    @GET("/external/api/v5/search-users")
    suspend fun searchUsers(
        @Query("search_query") searchQuery: String,
        @Query("channel_only") isChannelOnly: Boolean,
        @Query("sort") sort: String,
        @Query("page") page: Int?
    ): Response<List<ChannelResponse>>

    /**
     * Unlike capture-ranks, date and tag are non-null here, so both always appear and only page
     * may be left out.
     */
    @GET("channel-ranks")
    suspend fun getChannelRanks(
        @Query("period") period: PeriodType,
        @Query("date") date: String,
        @Query("tag") tag: String,
        @Query("page") page: Int?
    ): Response<List<ChannelRankResponse>>

    /**
     * Only period and is_channel_unique are required. date, channel_id, game_id and page are each
     * left out of the URL when null.
     */
    @GET("capture-ranks")
    suspend fun getCaptureRanks(
        @Query("period") period: PeriodType,
        @Query("date") date: String?,
        @Query("is_channel_unique") isChannelUnique: Boolean,
        @Query("channel_id") channelId: String?,
        @Query("game_id") gameId: String?,
        @Query("page") page: Int?
    ): Response<List<CaptureRelationResponse>>

    // ---------------------------------- Yell products and PPV events ----------------------------------

    @GET("yell-products")
    suspend fun getYellProducts(
        @Query("type") type: YellProductType,
        @Query("user_ids") userIds: String?
    ): Response<List<YellProductResponse>>

    /**
     * user_id is always sent; page is optional.
     */
    @GET("ppv-events")
    suspend fun getPpvEvents(
        @Query("user_id") userId: String,
        @Query("page") page: Int?
    ): Response<List<PpvEventResponse>>

    // ---------------------------------- Stamps ----------------------------------

    @GET("stamp-groups")
    suspend fun getStampGroups(
        @Query("user_ids") userIds: String?) : Response<List<StampGroupResponse>>

    /**
     * The Long id is written into the path as decimal text, so 42 gives stamp-groups/42.
     */
    @GET("stamp-groups/{id}")
    suspend fun getStampGroup(
        @Path("id") id: Long)
    : Response<StampGroupResponse>

    /**
     * The path has the same form as getStampGroup with /stamps appended. The argument name groupId
     * is bound to the {id} placeholder.
     */
    @GET("stamp-groups/{id}/stamps")
    suspend fun getStamps(
        @Path("id") groupId: Long)
    : Response<List<StampResponse>>

    // ---------------------------------- Subscriptions, captures, playlists and polls ----------------------------------

    @GET("subs-channels/{channelId}")
    suspend fun getSubsChannel(
        @Path("channelId") id: String): Response<SubsChannelResponse>

    /**
     * The products of a channel; a null platform leaves the filter out.
     */
    @GET("subs-channels/{channelId}/subs-products")
    suspend fun getSubsProducts(
        @Path("channelId") id: String,
        @Query("platform") platform: V5SubsPlatform?): Response<List<SubsProductResponse>>

    /**
     * Every argument is nullable but has no default, so callers must pass each one, even if only
     * as null. Each null filter is dropped from the URL, and the date bounds are plain strings
     * sent as given, with no formatting done here.
     */
    @GET("captures")
    suspend fun getCaptures(
        @Query("channel_id") channelId: String?,
        @Query("game_id") gameId: String?,
        @Query("captured_user_id") capturedUserId: String?,
        @Query("movie_id") movieId: String?,
        @Query("exclude_hidden") excludeHidden: Boolean?,
        @Query("from_created_at") fromCreatedAt: String?,
        @Query("to_created_at") toCreatedAt: String?,
        @Query("sort") sort: CaptureSortMethod?,
        @Query("sort_direction") sortDirection: SortDirection?,
        @Query("page") page: Int?): Response<List<CaptureRelationResponse>>

    /**
     * The capture id is URL-encoded into a single path segment.
     */
    @GET("captures/{capture_id}")
    suspend fun getCapture(
        @Path("capture_id") captureId: String): Response<CaptureRelationResponse>

    /**
     * Fetches one playlist by id; listing by creator and type is done by getPlaylists.
     */
    @GET("playlists/{playlist_id}")
    suspend fun getPlaylist(
        @Path("playlist_id") playlistId: String
    ): Response<PlaylistResponse>

    /**
     * sort is required, so the caller always chooses the poll order, while the movie id fills the
     * path.
     */
    @GET("movies/{movie_id}/polls")
    suspend fun getMoviePolls(
        @Path("movie_id") movieId: String,
        @Query("sort") sort: PollSortMethod): Response<List<PollResponse>>

    // ---------------------------------- Playlist ----------------------------------

    @GET("playlists")
    suspend fun getPlaylists(
        @Query("create_user_id") createUserId: String,
        @Query("playlist_type") playlistType: V5PlaylistType,
        @Query("page") page: Int?): Response<List<PlaylistResponse>>

    // ---------------------------------- Capture conditions ----------------------------------

    @GET("users/{user_id}/capture-conditions")
    suspend fun getCaptureConditions(
        @Path("user_id") userId: String,
        @Query("is_captured") isCaptured: Boolean)
    : Response<CaptureConditionsResponse>
}
