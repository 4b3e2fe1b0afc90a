/*
 * Koin module with one singleton, a V5ExternalApi built by the Retrofit registered under the
 * qualifier below.
 */
package app.data.di

import app.data.api2.V5ExternalApi
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * API services of the data layer that no other module creates: the channel ranking of the public
 * v5 API, on the external v5 Retrofit of the data source module.
 */
val dataModule: Module = module {
    single<V5ExternalApi> {
        // Resolution fails on first use if no Retrofit is bound under this name.
        get<Retrofit>(named("DATA_SOURCE_API_V5_RETROFIT_EXTERNAL")).create(V5ExternalApi::class.java)
    }
}
