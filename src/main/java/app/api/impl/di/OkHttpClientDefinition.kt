/*
 * Builds the v4 OkHttp client with the header interceptor added first and the shared API
 * interceptors after it, so those interceptors see requests that already carry the auth headers.
 */
package app.api.impl.di

import app.api.impl.config.HttpHeaderInterceptor
import app.ui.livedata.addApiInterceptors
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OkHttpClientDefinition : Function2<Scope, DefinitionParameters, OkHttpClient> {
    override fun invoke(scope: Scope, params: DefinitionParameters): OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.addInterceptor(scope.get<HttpHeaderInterceptor>())
        // api common
        builder.addApiInterceptors(scope)
        return builder.build()
    }
}
