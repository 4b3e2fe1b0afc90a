/*
 * Works like the access-token interceptor, except that it sends the Token, Random and Uuid headers
 * taken from the auth info. Auth lookup failures are handled the same way: HTTP errors become the
 * response, and anything else becomes IOException.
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

class EveryoneHeaderInterceptor(
    private val context: Context,
    private val appInfo: AppInfo,
    private val auth: Auth
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val authInfo = try {
            runBlocking { auth.getAuthInfo() }
        } catch (e: HttpException) {
            return e.toResponse(chain.request())
        } catch (e: Throwable) {
            throw IOException("", e)
        }

        val request = chain.request()
        val builder = request.newBuilder().apply {
            // addHeader appends rather than replaces, so a Token header already on the request is
            // kept alongside this one.
            addHeader("Token", authInfo.token)
            addHeader("Random", authInfo.random)
            addHeader("Uuid", authInfo.uuid)
            addCommonHeader(context, appInfo)
        }
        return chain.proceed(builder.build())
    }
}
