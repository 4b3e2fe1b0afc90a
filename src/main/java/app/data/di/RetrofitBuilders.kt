/*
 * Builds one Retrofit per backend host from inside a Koin definition. Each Scope extension only
 * picks a base URL and hands off to buildRetrofit, which takes its HTTP client from that scope. So
 * they must run where the qualified client is defined.
 */
package app.data.di

import app.endpoints.ServiceUrls
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

// The Retrofit instances of networkModule: each uses the v3 OkHttp client and the shared Moshi
// converter, on its own base URL.

/** The legacy v3 API. */
fun Scope.apiV3Url(converterFactory: MoshiConverterFactory): Retrofit =
    buildRetrofit(this, converterFactory, ServiceUrls.viewAppUrl + "api/v3/")

/** The web site (dashboard calls). */
fun Scope.webUrl(converterFactory: MoshiConverterFactory): Retrofit =
    buildRetrofit(this, converterFactory, ServiceUrls.webUrl)

/** The viewing-log host; its paths start with api/v3. */
fun Scope.viewingLogUrl(converterFactory: MoshiConverterFactory): Retrofit =
    buildRetrofit(this, converterFactory, ServiceUrls.viewingLogUrl)

/**
 * The client is looked up on every call, so all three Retrofit instances share whatever instance
 * the scope holds under that qualifier.
 */
private fun buildRetrofit(scope: Scope, converterFactory: MoshiConverterFactory, baseUrl: String): Retrofit =
    Retrofit.Builder()
        .client(scope.get<OkHttpClient>(named("DATA_SOURCE_API_V3_OK_HTTP_CLIENT")))
        .baseUrl(baseUrl)
        .addConverterFactory(converterFactory)
        .build()
