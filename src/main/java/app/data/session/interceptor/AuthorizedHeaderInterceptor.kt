/*
 * Adds access-token, uuid and the common headers to each request, fetching auth info on the OkHttp
 * thread first.
 */
package app.data.session.interceptor

import android.content.Context
import app.base.toResponse
import auth.Auth
import app.nav.AppInfo
import app.ui.livedata.addCommonHeader
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import retrofit2.HttpException
import java.io.IOException

class AuthorizedHeaderInterceptor(
    private val context: Context,
    private val appInfo: AppInfo,
    private val auth: Auth
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val authInfo = try {
            // intercept cannot suspend, so runBlocking holds the network thread until getAuthInfo
            // returns.
            runBlocking { auth.getAuthInfo() }
        } catch (e: HttpException) {
            // An HTTP failure of the auth lookup becomes this request's response, and the chain
            // never proceeds.
            return e.toResponse(chain.request())
        } catch (e: Throwable) {
            // Other failures become IOException, so the call fails like a network error.
            throw IOException("", e)
        }

        val request = chain.request()
        val builder = request.newBuilder().apply {
            // A null token is sent as an empty header value instead of omitting the header.
            addHeader("access-token", authInfo.accessToken ?: "")
            addHeader("uuid", authInfo.uuid)
            addCommonHeader(context, appInfo)
        }
        return chain.proceed(builder.build())
    }
}
