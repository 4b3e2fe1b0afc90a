/*
 * Registers Koin singletons: a ConnectionRegistry exposed as SocketClient, a named OkHttpClient
 * with a cookie jar, the header interceptor and one-hour timeouts, and a SocketHolder built from
 * that named client.
 */
package app.movie.socket.di

import app.data.interceptor.HttpHeaderInterceptor
import app.data.socket.SocketClient
import app.movie.socket.ConnectionRegistry
import app.movie.socket.SocketHolder
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.net.CookieManager
import java.util.concurrent.TimeUnit

val socketModule = module {
	single<SocketClient> { ConnectionRegistry() }

	// The qualifier must match the one looked up when building SocketHolder, or Koin cannot
	// resolve the client.
	single<OkHttpClient>(named("DATA_SOURCE_SOCKET_OK_HTTP_CLIENT_SOCKET")) {
		OkHttpClient.Builder()
		/* Add cookies */
				.cookieJar(JavaNetCookieJar(CookieManager()))
				.addInterceptor(get<HttpHeaderInterceptor>())
				/* Timeouts of one hour */
				.apply {
					connectTimeout(1L, TimeUnit.HOURS)
					readTimeout(1L, TimeUnit.HOURS)
					writeTimeout(1L, TimeUnit.HOURS)
				}
				.build()
	}

	single {
		val jsOkHttpClient = get<OkHttpClient>(named("DATA_SOURCE_SOCKET_OK_HTTP_CLIENT_SOCKET"))
		SocketHolder(jsOkHttpClient)
	}
}
