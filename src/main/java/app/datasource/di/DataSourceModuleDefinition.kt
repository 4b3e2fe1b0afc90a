/*
 * Registers the data source singletons: four interceptors, three qualified HTTP clients, three
 * qualified Retrofit instances, the API services created from those, and the unauthorized event
 * channel. Every definition sets createdAtStart = false, so nothing is built until first
 * requested, and registration order does not set resolution order. Unqualified definitions are
 * keyed by their result type. The clients and Retrofit instances share a type and are told apart
 * only by their string qualifiers.
 */
package app.datasource.di

import app.data.api2.UnauthorizedEventSource
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import retrofit2.Retrofit
import unnamed.HttpClientConfigFactory
import unnamed.RetrofitClientFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind

object DataSourceModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // With override = false, a second definition for the same type and qualifier fails
            // when modules are loaded instead of replacing the first.
            single(createdAtStart = false, override = false, definition = ContextDataSourceFactory)
            single(createdAtStart = false, override = false, definition = ExternalDataSourceFactory)
            single(createdAtStart = false, override = false, definition = CacheDataSourceFactory)
            single(createdAtStart = false, override = false, definition = LocalDataSourceFactory)

            // These casts are unchecked, so the factory results are only checked against
            // OkHttpClient where they are used.
            single(named("DATA_SOURCE_API_V5_OK_HTTP_CLIENT_AUTHORIZED"), createdAtStart = false, override = false,
                definition = HttpClientConfigFactory.ZERO as Definition<OkHttpClient>)
            single(named("DATA_SOURCE_API_V5_OK_HTTP_CLIENT_EVERYONE"), createdAtStart = false, override = false,
                definition = HttpClientConfigFactory.ONE as Definition<OkHttpClient>)
            single(named("DATA_SOURCE_API_V5_OK_HTTP_CLIENT_EXTERNAL"), createdAtStart = false, override = false,
                definition = HttpClientConfigFactory.TWO as Definition<OkHttpClient>)

            single(named("DATA_SOURCE_API_V5_RETROFIT_AUTHORIZED"), createdAtStart = false, override = false,
                definition = RetrofitClientFactory.AUTHORIZED as Definition<Retrofit>)
            single(named("DATA_SOURCE_API_V5_RETROFIT_EVERYONE"), createdAtStart = false, override = false,
                definition = RetrofitClientFactory.EVERYONE as Definition<Retrofit>)
            single(named("DATA_SOURCE_API_V5_RETROFIT_EXTERNAL"), createdAtStart = false, override = false,
                definition = RetrofitClientFactory.EXTERNAL as Definition<Retrofit>)

            // Each API factory looks up one of the Retrofit qualifiers above by its literal
            // string, so renaming only one side breaks resolution.
            single(createdAtStart = false, override = false, definition = AuthorizedApiFactory)
            single(createdAtStart = false, override = false, definition = EveryoneApiFactory)
            single(createdAtStart = false, override = false, definition = ExternalApiFactory)
            // The event channel is also exposed under its read-only event source type
            single(createdAtStart = false, override = false, definition = LocalDataStoreFactory) bind UnauthorizedEventSource::class
        }
    }
}
