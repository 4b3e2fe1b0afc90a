/*
 * Declares the Retrofit calls for account actions: fetching my-page data, logging out, quitting
 * the account, adding or removing a favorite game, and reading search history. Each call returns
 * Retrofit's Response wrapper, so a non-2xx status reaches the caller as a value, not as a thrown
 * exception.
 */
package app.data.api

import jp.co.bravolix.openrecviewapp.data.source.api_v3.model.ApiV3Response
import jp.co.bravolix.openrecviewapp.data.source.api_v3.model.GameResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v3.model.SearchHistoryResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v3.model.UserResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

@Suppress("unused")
interface ApiV3 {
    @GET("mypage")
    suspend fun fetchMyPage(): Response<ApiV3Response<UserResponse>>

    /**
     * A null deviceToken means the device_token field is left out of the form body.
     */
    @POST("user/logout")
    @FormUrlEncoded
    suspend fun logout(
        @Field("device_token") deviceToken: String?
    ): Response<ApiV3Response<Any?>>

    @POST("user/quit")
    suspend fun quitAccount(): Response<ApiV3Response<Any?>>

    /**
     * game_id takes the numeric Long id. The add and del calls share this shape and both reply
     * with a GameResponse.
     */
    @POST("user/favorite_game/add")
    @FormUrlEncoded
    suspend fun addFavoriteGame(
        @Field("game_id") legacyGameId: Long
    ): Response<ApiV3Response<GameResponse>>

    @POST("user/favorite_game/del")
    @FormUrlEncoded
    suspend fun removeFavoriteGame(
        @Field("game_id") legacyGameId: Long
    ): Response<ApiV3Response<GameResponse>>

    @GET("search/user_history/list")
    suspend fun fetchSearchHistory(): Response<ApiV3Response<SearchHistoryResponse>>
}
