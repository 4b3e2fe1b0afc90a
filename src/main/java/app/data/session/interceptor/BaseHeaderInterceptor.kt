/*
 * Adds only the shared common headers, with no credentials and no auth lookup, so this interceptor
 * never blocks or fails before the chain proceeds.
 */
package app.data.session.interceptor

import android.content.Context
import app.nav.AppInfo
import app.ui.livedata.addCommonHeader
import okhttp3.Interceptor

class BaseHeaderInterceptor(
    private val context: Context,
    private val appInfo: AppInfo
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()

        val builder = request.newBuilder().apply {
            addCommonHeader(context, appInfo)
        }
        return chain.proceed(builder.build())
    }
}
