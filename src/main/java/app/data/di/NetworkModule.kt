/*
 * Registers the Koin networking singletons: the header interceptor, an OkHttpClient for API v3,
 * and three Retrofit instances told apart by named qualifiers. It also registers the ApiV3, ApiWeb
 * and ApiLog services created from those instances. Every entry is a single, so each one is built
 * on first request and then shared.
 */
package app.data.di

import app.data.api.ApiLog
import app.data.api.ApiV3
import app.data.api.ApiWeb
import app.data.interceptor.HttpHeaderInterceptor
import app.ui.livedata.addApiInterceptors
import org.koin.core.qualifier.named
import org.koin.dsl.module
import okhttp3.OkHttpClient
import retrofit2.Retrofit

val networkModule = module {
    single { HttpHeaderInterceptor(get(), get(), get()) }

    /**
     * Data source - API v3
     */
    single(named("DATA_SOURCE_API_V3_OK_HTTP_CLIENT")) {
        // The header interceptor is added before those from addApiInterceptors, so it runs first
        // on each request.
        OkHttpClient.Builder()
            .addInterceptor(get<HttpHeaderInterceptor>())
            .addApiInterceptors(this)
            .build()
    }
    single(named("DATA_SOURCE_API_V3_RETROFIT")) { apiV3Url(get()) }
    single(named("DATA_SOURCE_API_WEB_RETROFIT")) { webUrl(get()) }
    single(named("DATA_SOURCE_API_LOG_RETROFIT")) { viewingLogUrl(get()) }
    single { get<Retrofit>(named("DATA_SOURCE_API_V3_RETROFIT")).create(ApiV3::class.java) }
    single { get<Retrofit>(named("DATA_SOURCE_API_WEB_RETROFIT")).create(ApiWeb::class.java) }
    single { get<Retrofit>(named("DATA_SOURCE_API_LOG_RETROFIT")).create(ApiLog::class.java) }
}
