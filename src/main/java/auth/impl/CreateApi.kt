/*
 * Retrofit endpoint that creates a new session with a bodiless POST.
 */
package auth.impl

import jp.co.bravolix.openrecviewapp.data.source.auth_impl.model.RecxUserResponse
import retrofit2.http.POST

interface CreateApi {
    @POST("session")
    suspend fun getSession(): RecxUserResponse
}
