/*
 * Builds the OkHttpClient single with the CommonHeaderInterceptor as its only application
 * interceptor. The lookup uses the concrete class because that is the type it is registered under.
 */
package app.di.network

import app.data.CommonHeaderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object OkHttpClientFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, OkHttpClient> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.addInterceptor(scope.get(CommonHeaderInterceptor::class, null, null) as Interceptor)
        return builder.build()
    }
}
