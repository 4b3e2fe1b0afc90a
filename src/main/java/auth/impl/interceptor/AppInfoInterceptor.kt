/*
 * OkHttp interceptor that rebuilds each outgoing request with common headers from the context and
 * app info, then passes it down the chain.
 */
package auth.impl.interceptor

import android.content.Context
import app.nav.AppInfo
import app.ui.livedata.addCommonHeader
import okhttp3.Interceptor
import okhttp3.Response

class AppInfoInterceptor(
    private val context: Context,
    private val appInfo: AppInfo,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests are immutable, so the headers go on a copy built from this one.
        val requestBuilder = request.newBuilder()
        requestBuilder.addCommonHeader(context, appInfo)
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
