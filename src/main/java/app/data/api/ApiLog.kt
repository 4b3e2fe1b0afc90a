/*
 * Declares Retrofit calls that log a view of a movie or a capture. Each posts a form-encoded
 * play_list_key to a path built from the item id.
 */
package app.data.api

import jp.co.bravolix.openrecviewapp.data.source.api_v3.model.ApiV3Response
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

@Suppress("unused")
interface ApiLog {
    @POST("api/v3/movies/{id}/log")
    @FormUrlEncoded
    suspend fun logMovie(
        @Path("id") id: String,
        @Field("play_list_key") playlistId: String?
    ): Response<ApiV3Response<Any?>>

    @POST("api/v3/captures/{id}/log")
    @FormUrlEncoded
    suspend fun logCapture(
        @Path("id") id: String,
        @Field("play_list_key") playlistId: String?
    ): Response<ApiV3Response<Any?>>
}
