/*
 * Adds auth headers and common headers to outgoing requests, then hands the rebuilt request down
 * the OkHttp chain. Auth info is fetched for each request; an HTTP failure becomes the response
 * itself, and any other failure is rethrown as IOException.
 */
package app.api.impl.config

import android.content.Context
import app.base.toResponse
import app.nav.AppInfo
import auth.Auth
import app.ui.livedata.addCommonHeader
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.HttpException
import java.io.IOException

class HttpHeaderInterceptor(
        private val context: Context,
        private val info: AppInfo,
        private val auth: Auth
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // runBlocking holds the OkHttp thread until the suspend lookup returns, since intercept
        // cannot suspend.
        val authInfo = try {
            runBlocking {
                auth.getAuthInfo()
            }
        } catch (e: HttpException) {
            // an HTTP error while fetching the auth info is passed on as the response
            return e.toResponse(chain.request())
        } catch (e: Throwable) {
            throw IOException("",e)
        }
        builder.addHeader(
                "Token",
                authInfo.token
        )
        builder.addHeader(
                "Random",
                authInfo.random
        )
        builder.addHeader(
                "Uuid",
                authInfo.uuid
        )
        // The access-token header is added only when a token is present.
        authInfo.accessToken?.let {
            builder.addHeader(
                    "access-token",
                    it
            )
        }
        builder.addCommonHeader(
                context,
                info
        )
        return chain.proceed(builder.build())
    }
}
