/*
 * Retrofit interface for v4 endpoints; cancelPremium posts with no body and returns the raw
 * response.
 */
package app.api.v4

import jp.co.bravolix.openrecviewapp.data.source.api_v4.response.ApiV4Response
import retrofit2.Response
import retrofit2.http.POST

interface ApiV4 {

    @POST("users/premium/cancel")
    suspend fun cancelPremium(): Response<ApiV4Response<Any?>>
}
