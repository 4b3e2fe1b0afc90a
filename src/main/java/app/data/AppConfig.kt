/*
 * Adapter for the OkHttp logging interceptor: each line it produces goes to DebugLog.debug under
 * the tag OkHttp.
 */
package app.data

import app.account.DebugLog
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Where the HTTP logging interceptor writes each request and response line: the app's debug log.
 */
class AppConfig : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        DebugLog.debug("OkHttp", message)
    }
}
