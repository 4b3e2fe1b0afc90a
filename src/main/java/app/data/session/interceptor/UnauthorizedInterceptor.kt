/*
 * Checks every response for status 401 and signals the shared channel. The response passes on
 * unchanged, so callers still see the 401.
 */
package app.data.session.interceptor

import app.data.session.UnauthorizedEventChannel
import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedInterceptor(
    private val status: UnauthorizedEventChannel
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            status.notifyUnauthorized()
        }
        return response
    }
}
