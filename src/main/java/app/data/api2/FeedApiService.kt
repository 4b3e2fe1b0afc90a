/*
 * Declares suspend Retrofit endpoints for the signed-in user's content feed, unread notification
 * count and poll votes, resolved against the base URL of the Retrofit instance that creates the
 * implementation. Each call returns a Response wrapping ApiV5Response, so an HTTP error status
 * comes back as an unsuccessful Response rather than as an exception.
 */
package app.data.api2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ApiV5Response
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ContentFeedResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.DeviceType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.NotificationCountResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5FeedGroup
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.VoteRequest
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.VoteResponse

interface FeedApiService {
    /**
     * Both query values are non-null and so always sent; Retrofit turns each enum into its query
     * string before the call.
     */
    @GET("users/me/content-feeds")
    suspend fun getContentFeeds(
        @Query("group") feedGroup: V5FeedGroup,
        @Query("device_type") deviceType: DeviceType,
    ): Response<ApiV5Response<ContentFeedResponse>>

    @GET("users/me/notifications/count")
    suspend fun getNotificationCount(): Response<ApiV5Response<NotificationCountResponse>>

    /**
     * Posting and reading votes use the same path; only the POST carries a body, the serialized
     * VoteRequest, and both decode into VoteResponse.
     */
    @POST("movies/{movie_id}/polls/{poll_id}/votes")
    suspend fun postPollVote(
        @Path("movie_id") movieId: String,
        @Path("poll_id") pollId: String,
        @Body voteRequest: VoteRequest,
    ): Response<ApiV5Response<VoteResponse>>

    @GET("movies/{movie_id}/polls/{poll_id}/votes")
    suspend fun getPollVotes(
        @Path("movie_id") movieId: String,
        @Path("poll_id") pollId: String,
    ): Response<ApiV5Response<VoteResponse>>
}
