package app.datasource.di

import app.data.api2.ExternalApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ExternalApiFactory : (Scope, ParametersHolder) -> ExternalApiService {
    override fun invoke(scope: Scope, holder: ParametersHolder): ExternalApiService {
        // The qualifier must match the registered name exactly; otherwise Koin throws on first
        // request for this service.
        val retrofit = scope.get<Retrofit>(named("DATA_SOURCE_API_V5_RETROFIT_EXTERNAL"))
        return retrofit.create(ExternalApiService::class.java)
    }
}
