/*
 * Builds the v4 Retrofit from the qualified OkHttp client, the v4 base URL and the shared Gson
 * converter; the client qualifier must match the name used in ApiV4ModuleBuilder, or Koin cannot
 * resolve the client.
 */
package app.api.impl.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitDefinition : Function2<Scope, DefinitionParameters, Retrofit> {
    override fun invoke(scope: Scope, params: DefinitionParameters): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(scope.get(named("DATA_SOURCE_API_V4_OK_HTTP_CLIENT")))
        builder.baseUrl(app.endpoints.ServiceUrls.apiV4Url)
        builder.addConverterFactory(scope.get<GsonConverterFactory>())
        return builder.build()
    }
}
