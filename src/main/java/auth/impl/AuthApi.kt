/*
 * Retrofit endpoint that posts a uuid and access token as query parameters to get a one-time token
 * response.
 */
package auth.impl

import jp.co.bravolix.openrecviewapp.data.source.auth_impl.model.OneTimeTakenResponse
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {
    @POST("accounts/onetime")
    suspend fun postOneTime(
        @Query("uuid") uuid: String,
        @Query("access_token") accessToken: String
    ): OneTimeTakenResponse
}
