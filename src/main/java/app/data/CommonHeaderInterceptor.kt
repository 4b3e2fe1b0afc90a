/*
 * OkHttp interceptor that sends each request on as a rebuilt copy with the shared headers added by
 * addCommonHeader.
 */
package app.data

import app.legacy.observer.AppContext
import app.nav.AppInfo
import app.ui.livedata.addCommonHeader
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every API request carries (agent, device, language, app version); the Context
 * comes from AppContext, which the Application sets at start.
 */
class CommonHeaderInterceptor(private val appInfo: AppInfo) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Requests are immutable, so the headers go on a builder copy and the original request is
        // left unchanged.
        val builder = chain.request().newBuilder()
        builder.addCommonHeader(AppContext.context, appInfo)
        return chain.proceed(builder.build())
    }
}
