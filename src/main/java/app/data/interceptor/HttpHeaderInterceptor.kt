/*
 * Adds auth headers and common headers to every outgoing request. It blocks while Auth fetches the
 * current AuthInfo, writes that info as headers, adds the shared headers, and then forwards the
 * rebuilt request.
 */
package app.data.interceptor

import android.content.Context
import app.base.toResponse
import app.ui.livedata.addCommonHeader
import app.nav.AppInfo
import auth.Auth
import auth.model.AuthInfo
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.HttpException

class HttpHeaderInterceptor(
    private val context: Context,
    private val auth: Auth,
    private val appInfo: AppInfo,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestOld = chain.request()
        val requestNew = requestOld.newBuilder()

        // Interceptors run synchronously, so the suspend lookup is blocked on here
        val authInfo: AuthInfo = try {
            runBlocking { auth.getAuthInfo() }
        } catch (e: HttpException) {
            // If the auth lookup throws an HttpException, that exception becomes the response, and
            // the request is never sent.
            return e.toResponse(chain.request())
        } catch (e: Throwable) {
            // Any other failure is wrapped in an IOException, which is the exception type
            // intercept declares.
            throw IOException("", e)
        }

        // addHeader appends rather than replaces, so a header with the same name already on the
        // request is kept too.
        requestNew.addHeader("Token", authInfo.token)
        requestNew.addHeader("Random", authInfo.random)
        requestNew.addHeader("Uuid", authInfo.uuid)
        authInfo.accessToken?.let { requestNew.addHeader("access-token", it) }

        requestNew.addCommonHeader(context, appInfo)

        return chain.proceed(requestNew.build())
    }
}
