/*
 * Declares form-encoded dashboard calls keyed by a numeric movie_id. Unlike the ApiV3 and ApiLog
 * calls, these return the body type directly, so a non-2xx status shows up as a thrown
 * HttpException.
 */
package app.data.api

import jp.co.bravolix.openrecviewapp.data.source.api_v3.model.ApiV3Response
import jp.co.bravolix.openrecviewapp.data.source.api_v3.model.CognitoResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@Suppress("unused")
interface ApiWeb {
    @POST("dashboard/cognito")
    @FormUrlEncoded
    suspend fun fetchCognito(
        @Field("movie_id") legacyMovieId: Long
    ): ApiV3Response<CognitoResponse>

    @POST("dashboard/movie/uploaded_movie")
    @FormUrlEncoded
    suspend fun fetchUploadedMovie(
        @Field("movie_id") legacyMovieId: Long
    ): ApiV3Response<Any?>
}
