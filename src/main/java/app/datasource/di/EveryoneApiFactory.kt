/*
 * Koin definition that creates the feed API service from the Retrofit instance registered under
 * the everyone qualifier.
 */
package app.datasource.di

import app.data.api2.FeedApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object EveryoneApiFactory : (Scope, DefinitionParameters) -> FeedApiService {
    override fun invoke(scope: Scope, holder: DefinitionParameters): FeedApiService {
        // Retrofit's create returns a proxy that implements the interface's declared endpoints.
        val retrofit = scope.get<Retrofit>(named("DATA_SOURCE_API_V5_RETROFIT_EVERYONE"))
        return retrofit.create(FeedApiService::class.java)
    }
}
