/*
 * OkHttp interceptor that sends each request on with its User-Agent set from AppInfo.
 */
package app.support.util

import app.nav.AppInfo
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val appInfo: AppInfo) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // header() replaces any User-Agent already present instead of adding a second.
        val requestBuilder = original.newBuilder()
            .header(
                "User-Agent",
                appInfo.userAgent
            )

        return chain.proceed(requestBuilder.build())
    }
}
