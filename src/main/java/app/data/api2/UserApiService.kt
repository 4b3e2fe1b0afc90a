/*
 * Declares the Retrofit suspend endpoints for the signed-in user's account: profile and settings,
 * notifications, follows, favorites, playlists, captures, studio uploads, view history,
 * blacklists, chats and comments, points, memberships and billing consent. Paths have no leading
 * slash, so Retrofit appends them to the base URL, which must end in a slash. Methods returning
 * Response report HTTP error statuses through that object. Methods with no declared return type
 * discard the body and throw HttpException on a non-2xx status. Retrofit drops any null @Query or
 * @Field argument from the request.
 */
package app.data.api2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ApiV5Response
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.BillingConsentResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CaptureRelationResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CaptureSortMethod
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChannelResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChannelSettingRequest
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChannelSettingResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChatResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChatSettingRequest
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChatSettingResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CommentResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CreateMembershipRequest
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.FolloweeResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.GameResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MembershipResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MovieDetailResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MovieResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MyFolloweeSortType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MyMovieType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MyPlaylistResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.NotificationResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PointLogResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PpvTicketLogResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.QualityType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.SortDirection
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.StampGroupResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.StampSettingRequest
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.SubsChannelResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.SubsOrderResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.TimelineOnAirStatus
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.TimelineResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.UserPointResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.UserResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.UserSettingRequest
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.UserSettingResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5CreateUploadMovieRequest
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5NotificationType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5PlaylistSortType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5PlaylistType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5UpdateUploadMovieRequest
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ViewHistoryMoviesResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ViewHistorySortType

interface UserApiService {
    /**
     * isFull is sent under the query name include_hidden_channels and is always present, as true
     * or false.
     */
    @GET("users/me")
    suspend fun getMyUser(
        @Query("include_hidden_channels") isFull: Boolean,
    ): Response<ApiV5Response<UserResponse>>

    /**
     * With no return type, the reply body is ignored, and a failure status surfaces as an
     * HttpException from the call rather than as a value to inspect.
     */
    @POST("users/me/notifications/notice")
    suspend fun markNoticesRead()

    /**
     * limit and offset are offset-style paging, and either one left null is omitted, while type is
     * always sent; for example, getNotifications(20, null, type) sends only limit=20 and
     * notification_type.
     */
    @GET("users/me/notifications")
    suspend fun getNotifications(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("notification_type") type: V5NotificationType,
    ): Response<ApiV5Response<NotificationResponse>>

    /**
     * notificationId is a Long written into the path segment bound as activity_id; as a Unit call,
     * a failure status throws.
     */
    @POST("users/me/notifications/{activity_id}/read")
    suspend fun markNotificationRead(
        @Path("activity_id") notificationId: Long,
    )

    @GET("subs-channels/me")
    suspend fun getSubsChannel(): Response<ApiV5Response<SubsChannelResponse>>

    /**
     * Only playlistType is required; any null among movieId, captureId, limit and offset is left
     * out, so getPlaylists(type, "m1", null, null, null) sends just playlist_type and movie_id.
     */
    @GET("users/me/playlists")
    suspend fun getPlaylists(
        @Query("playlist_type") playlistType: V5PlaylistType,
        @Query("movie_id") movieId: String?,
        @Query("capture_id") captureId: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): Response<ApiV5Response<MyPlaylistResponse>>

    /**
     * movieId is URL-encoded into the path, and the request object is written as the body by the
     * Retrofit body converter.
     */
    @PUT("users/me/studio/upload-movies/{movie_id}")
    suspend fun updateUploadMovie(
        @Path("movie_id") movieId: String,
        @Body request: V5UpdateUploadMovieRequest,
    ): Response<ApiV5Response<MovieResponse>>

    /**
     * Both timeline keys are non-null parameters, so since_timeline_key and until_timeline_key are
     * always present in the query; only limit can be dropped.
     */
    @GET("users/me/timelines/movies")
    suspend fun getTimelineMovies(
        @Query("onair_status") onAirStatus: TimelineOnAirStatus,
        @Query("since_timeline_key") sinceTimelineKey: String,
        @Query("until_timeline_key") untilTimelineKey: String,
        @Query("include_upload") includeUpload: Boolean,
        @Query("limit") limit: Int?,
    ): Response<ApiV5Response<TimelineResponse>>

    /**
     * Pages by page number rather than by offset; page and sort are non-null and so always sent.
     */
    @GET("users/me/follows")
    suspend fun getFollowees(
        @Query("page") page: Int,
        @Query("sort") sort: MyFolloweeSortType,
    ): Response<ApiV5Response<FolloweeResponse>>

    @POST("users/me/follows/{channel_id}")
    suspend fun followChannel(
        @Path("channel_id") channelId: String,
    ): Response<ApiV5Response<ChannelResponse>>

    /**
     * Unlike followChannel, this has no declared result: a failure status throws HttpException,
     * and there is no body to read.
     */
    @DELETE("users/me/follows/{channel_id}")
    suspend fun unfollowChannel(
        @Path("channel_id") channelId: String,
    )

    @GET("users/me/favorites/{movie_id}")
    suspend fun getFavoriteMovie(
        @Path("movie_id") movieId: String,
    ): Response<ApiV5Response<MovieResponse>>

    @POST("users/me/favorites/{movie_id}")
    suspend fun addFavoriteMovie(
        @Path("movie_id") movieId: String,
    ): Response<ApiV5Response<MovieResponse>>

    /**
     * Response<Unit> discards any body but keeps the status without throwing, so callers check
     * isSuccessful to see whether the server accepted the removal.
     */
    @DELETE("users/me/favorites/{movie_id}")
    suspend fun deleteFavoriteMovie(
        @Path("movie_id") movieId: String,
    ): Response<Unit>

    /**
     * Addresses the entry by movie id; deletePlaylistMovie addresses an entry by its numeric
     * playlist item id instead.
     */
    @DELETE("users/me/playlists/{playlist_id}/movies/{movie_id}")
    suspend fun removeMovieFromPlaylist(
        @Path("playlist_id") playlistId: String,
        @Path("movie_id") movieId: String,
    )

    @GET("movies/{movie_id}/detail")
    suspend fun getMovieDetail(
        @Path("movie_id") movieId: String,
    ): Response<ApiV5Response<MovieDetailResponse>>

    @GET("users/me/timeline-movies/comingups")
    suspend fun getComingUpMovies(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): Response<ApiV5Response<MovieResponse>>

    /**
     * movieType is always sent; page is omitted when null.
     */
    @GET("users/me/studio/movies")
    suspend fun getStudioMovies(
        @Query("movie_type") movieType: MyMovieType,
        @Query("page") page: Int?,
    ): Response<ApiV5Response<MovieResponse>>

    @POST("users/me/studio/upload-movies")
    suspend fun createUploadMovie(@Body request: V5CreateUploadMovieRequest): Response<ApiV5Response<MovieResponse>>

    @GET("users/me/studio/movies/{movie_id}")
    suspend fun getStudioMovie(
        @Path("movie_id") movieId: String,
    ): Response<ApiV5Response<MovieResponse>>

    @DELETE("users/me/studio/movies/{movie_id}")
    suspend fun deleteStudioMovie(
        @Path("movie_id") movieId: String,
    ): Response<ApiV5Response<Any>>

    @DELETE("users/me/playlists/{playlist_id}")
    suspend fun deletePlaylist(
        @Path("playlist_id") playlistId: String,
    )

    @GET("users/me/playlists/{playlist_id}")
    suspend fun getPlaylist(
        @Path("playlist_id") playlistId: String,
    ): Response<ApiV5Response<MyPlaylistResponse>>

    @POST("users/me/playlists")
    @FormUrlEncoded
    suspend fun createPlaylist(
        @Field("title") title: String,
        @Field("playlist_type") type: V5PlaylistType,
        @Field("is_public") isPublic: Boolean,
        @Field("sort_type") playlistSortType: V5PlaylistSortType,
    ): Response<ApiV5Response<MyPlaylistResponse>>

    /**
     * itemId is the Long id of the playlist entry, sent as playlist_movie_id, not the movie's
     * String id.
     */
    @DELETE("users/me/playlists/{playlist_id}/playlist_movies/{playlist_movie_id}")
    suspend fun deletePlaylistMovie(
        @Path("playlist_id") playlistId: String,
        @Path("playlist_movie_id") itemId: Long,
    )

    /**
     * Every nullable filter that is null is left out of the query, while sortDirection is always
     * sent.
     */
    @GET("users/me/captures")
    suspend fun getCaptures(
        @Query("channel_id") channelId: String?,
        @Query("game_id") gameId: String?,
        @Query("from_created_at") fromCreatedAt: String?,
        @Query("to_created_at") toCreatedAt: String?,
        @Query("sort") sort: CaptureSortMethod?,
        @Query("sort_direction") sortDirection: SortDirection,
        @Query("is_public") isPublic: Boolean?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): Response<ApiV5Response<CaptureRelationResponse>>

    @DELETE("users/me/captures/{capture_id}")
    suspend fun deleteCapture(
        @Path("capture_id") captureId: String,
    )

    /**
     * Removes by the Long playlist capture item id; removeCaptureFromPlaylist removes by the
     * capture's String id.
     */
    @DELETE("users/me/playlists/{playlist_id}/playlist_captures/{playlist_capture_id}")
    suspend fun deletePlaylistCaptureItem(
        @Path("playlist_id") playlistId: String,
        @Path("playlist_capture_id") itemId: Long,
    )

    @POST("users/me/playlists/{playlist_id}/movies/{movie_id}")
    suspend fun addMovieToPlaylist(
        @Path("playlist_id") playlistId: String,
        @Path("movie_id") movieId: String,
    ): Response<ApiV5Response<MyPlaylistResponse>>

    /**
     * sort here is a plain String, always sent; page is omitted when null.
     */
    @GET("users/me/favorites")
    suspend fun getFavoriteMovies(
        @Query("sort") sort: String,
        @Query("page") page: Int?,
    ): Response<ApiV5Response<MovieResponse>>

    /**
     * Partial update: each null field is left out of the form body, so passing only playlistTitle
     * sends title alone. avatarMovieId is posted as thumbnail_content_id.
     */
    @PUT("users/me/playlists/{playlist_id}")
    @FormUrlEncoded
    suspend fun updatePlaylist(
        @Path("playlist_id") playlistId: String,
        @Field("title") playlistTitle: String?,
        @Field("is_public") isPublic: Boolean?,
        @Field("sort_type") playlistSortType: V5PlaylistSortType?,
        @Field("thumbnail_content_id") avatarMovieId: String?,
    ): Response<ApiV5Response<MyPlaylistResponse>>

    /**
     * view_history_key serves as the paging cursor, unlike the offset style used elsewhere; it is
     * left out for the first page.
     */
    @GET("users/me/view-history")
    suspend fun getViewHistory(
        @Query("limit") limit: Int?,
        @Query("view_history_key") viewHistoryKey: String?,
        @Query("sort") sort: ViewHistorySortType,
    ): Response<ApiV5Response<ViewHistoryMoviesResponse>>

    /**
     * Retrofit expands the list into one movie_ids parameter per element and skips null elements,
     * so listOf("a", null, "b") yields movie_ids=a&movie_ids=b.
     */
    @DELETE("users/me/view-history")
    suspend fun deleteViewHistory(
        @Query("movie_ids") movieIds: List<String?>,
    ): Response<ApiV5Response<Any>>

    /**
     * Both tokens are nullable form fields, so a null oldFcmToken is omitted and the form then
     * carries fcm_token alone.
     */
    @POST("users/me/push-devices")
    @FormUrlEncoded
    suspend fun registerPushDevice(
        @Field("fcm_token") fcmToken: String?,
        @Field("old_fcm_token") oldFcmToken: String?,
    ): Response<ApiV5Response<Any>>

    /**
     * Each list becomes repeated form fields in list order; for example, [3, 1, 2] posts
     * playlist_movie_ids three times with 3, 1 and 2. Null elements are skipped, and a null list
     * sends no field under that key.
     */
    @PUT("users/me/playlists/{playlist_id}/sort")
    @FormUrlEncoded
    suspend fun sortPlaylist(
        @Path("playlist_id") playlistId: String,
        @Field("playlist_movie_ids") playlistMovieIds: List<Long?>?,
        @Field("playlist_capture_ids") playlistCaptureIds: List<Long?>?,
    ): Response<ApiV5Response<MyPlaylistResponse>>

    /**
     * title and thumbnail are the optional fields and are left out when null. The start and end times are
     * sent as Long numbers.
     */
    @PUT("users/me/captures/{capture_id}")
    @FormUrlEncoded
    suspend fun updateCapture(
        @Path("capture_id") captureId: String,
        @Field("title") title: String?,
        @Field("thumbnail") thumbnail: String?,
        @Field("is_public") isPublic: Boolean,
        @Field("is_quiet") isQuiet: Boolean,
        @Field("start_time") startTime: Long,
        @Field("end_time") endTime: Long,
    ): Response<ApiV5Response<CaptureRelationResponse>>

    /**
     * sort is a plain String and always sent.
     */
    @GET("users/me/favorite-games")
    suspend fun getFavoriteGames(
        @Query("sort") sort: String,
    ): Response<ApiV5Response<GameResponse>>

    @GET("users/me/channel-setting")
    suspend fun getChannelSetting(): Response<ApiV5Response<ChannelSettingResponse>>

    /**
     * Each setting pair has a GET returning the current values and a PUT taking a JSON body built
     * by the body converter; the PUT decodes into the same response type as its GET.
     */
    @PUT("users/me/channel-setting")
    suspend fun updateChannelSetting(
        @Body body: ChannelSettingRequest,
    ): Response<ApiV5Response<ChannelSettingResponse>>

    @GET("users/me/user-setting")
    suspend fun getUserSetting(): Response<ApiV5Response<UserSettingResponse>>

    @PUT("users/me/user-setting")
    suspend fun updateUserSetting(
        @Body body: UserSettingRequest,
    ): Response<ApiV5Response<UserSettingResponse>>

    @GET("users/me/chat-setting")
    suspend fun getChatSetting(): Response<ApiV5Response<ChatSettingResponse>>

    @PUT("users/me/chat-setting")
    suspend fun updateChatSetting(
        @Body body: ChatSettingRequest,
    ): Response<ApiV5Response<ChatSettingResponse>>

    @POST("users/me/blacklists/{to_user_id}")
    suspend fun addMyBlacklist(
        @Path("to_user_id") toUserId: String,
    ): Response<ApiV5Response<Any>>

    @DELETE("users/me/blacklists/{to_user_id}")
    suspend fun deleteMyBlacklist(
        @Path("to_user_id") toUserId: String,
    )

    /**
     * Unlike addMyBlacklist and deleteMyBlacklist, which act under users/me, this pair takes both
     * user ids as path segments.
     */
    @POST("users/{from_user_id}/blacklists/{to_user_id}")
    suspend fun addBlacklistUser(
        @Path("from_user_id") fromUserId: String,
        @Path("to_user_id") toUserId: String,
    ): Response<ApiV5Response<Any>>

    @DELETE("users/{from_user_id}/blacklists/{to_user_id}")
    suspend fun deleteBlacklistUser(
        @Path("from_user_id") fromUserId: String,
        @Path("to_user_id") toUserId: String,
    )

    @POST("movies/{movie_id}/chats")
    @FormUrlEncoded
    suspend fun postChat(
        @Path("movie_id") movieId: String?,
        @Field("quality_type") qualityType: QualityType?,
        @Field("message") message: String?,
        @Field("stamp_id") stampId: Long?,
        @Field("yell_id") yellId: Long?,
        @Field("league_key") leagueKey: String?,
        @Field("to_user_id") toUserId: String?,
        @Field("consented_chat_terms") consentedChatTerms: Boolean?,
    ): Response<ApiV5Response<ChatResponse>>

    /**
     * The Kotlin default arguments let a caller give only the movie id and the content it needs;
     * unset fields stay null and are omitted, so postComment("m1", stampId = 5) posts stamp_id=5
     * alone.
     */
    @POST("movies/{movie_id}/comments")
    @FormUrlEncoded
    suspend fun postComment(
        @Path("movie_id") movieId: String?,
        @Field("message") message: String? = null,
        @Field("stamp_id") stampId: Long? = null,
        @Field("yell_id") yellId: Long? = null,
        @Field("consented_comment_terms") consentedCommentTerms: Boolean? = null,
    ): Response<ApiV5Response<CommentResponse>>

    /**
     * Takes the same optional form fields as postComment, with the parent comment's Long id added
     * as a path segment.
     */
    @POST("movies/{movie_id}/comments/{comment_id}/replies")
    @FormUrlEncoded
    suspend fun postCommentReply(
        @Path("movie_id") movieId: String?,
        @Path("comment_id") commentId: Long,
        @Field("message") message: String? = null,
        @Field("stamp_id") stampId: Long? = null,
        @Field("yell_id") yellId: Long? = null,
        @Field("consented_comment_terms") consentedCommentTerms: Boolean? = null,
    ): Response<ApiV5Response<CommentResponse>>

    @PUT("users/me/stamp-setting")
    suspend fun updateStampSetting(
        @Body body: StampSettingRequest,
    ): Response<ApiV5Response<Any>>

    /**
     * isDisplay is always sent; userIds is a single String passed through as one query value and
     * omitted when null.
     */
    @GET("users/me/stamp-groups")
    suspend fun getStampGroups(
        @Query("is_display") isDisplay: Boolean,
        @Query("user_ids") userIds: String?,
    ): Response<ApiV5Response<StampGroupResponse>>

    @POST("users/me/playlists/{playlist_id}/captures/{capture_id}")
    suspend fun addCaptureToPlaylist(
        @Path("playlist_id") playlistId: String,
        @Path("capture_id") captureId: String,
    ): Response<ApiV5Response<MyPlaylistResponse>>

    @DELETE("users/me/playlists/{playlist_id}/captures/{capture_id}")
    suspend fun removeCaptureFromPlaylist(
        @Path("playlist_id") playlistId: String,
        @Path("capture_id") captureId: String,
    )

    @GET("users/me/subs-orders")
    suspend fun getSubsOrders(
        @Query("limit") limit: Int?,
    ): Response<ApiV5Response<SubsOrderResponse>>

    /**
     * deviceType is a raw Int here rather than the DeviceType type used by the feed service, and
     * it is always sent.
     */
    @GET("points/me/balance")
    suspend fun getPointBalance(
        @Query("device_type") deviceType: Int,
    ): Response<ApiV5Response<UserPointResponse>>

    /**
     * deviceType is always sent, while limit and offset page the log and are each omitted when
     * null.
     */
    @GET("points/me/logs")
    suspend fun getPointLogs(
        @Query("device_type") deviceType: Int,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): Response<ApiV5Response<PointLogResponse>>

    @GET("users/me/memberships")
    suspend fun getMemberships(): Response<ApiV5Response<MembershipResponse>>

    @GET("users/me/memberships/{channelId}")
    suspend fun getMembership(
        @Path("channelId") channelId: String,
    ): Response<ApiV5Response<MembershipResponse>>

    @POST("users/me/memberships/{channel_id}/resume")
    suspend fun resumeMembership(
        @Path("channel_id") channelId: String,
    ): Response<ApiV5Response<MembershipResponse>>

    @POST("users/me/memberships")
    suspend fun createMembership(@Body body: CreateMembershipRequest): Response<ApiV5Response<Any>>

    /**
     * includeFailure is sent as include_unsuccessful and is always present.
     */
    @GET("users/me/ppv-ticket-logs")
    suspend fun getPpvTicketLogs(
        @Query("include_unsuccessful") includeFailure: Boolean,
    ): Response<ApiV5Response<PpvTicketLogResponse>>

    @POST("chat-rooms/{movie_id}/switch-device")
    suspend fun switchChatDevice(
        @Path("movie_id") movieId: String,
    ): Response<ApiV5Response<Any>>

    @GET("users/me/billing/consent")
    suspend fun getBillingConsent(): Response<ApiV5Response<BillingConsentResponse>>
}
