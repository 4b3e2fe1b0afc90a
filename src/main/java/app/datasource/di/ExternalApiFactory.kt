/*
 * Koin definition that creates the FenronorV5Api service from the Retrofit instance registered
 * under the external qualifier.
 */
package app.datasource.di

import app.data.api2.FenronorV5Api
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ExternalApiFactory : (Scope, DefinitionParameters) -> FenronorV5Api {
    override fun invoke(scope: Scope, holder: DefinitionParameters): FenronorV5Api {
        // Because it is registered as a single, this proxy is created once and then reused.
        val retrofit = scope.get<Retrofit>(named("DATA_SOURCE_API_V5_RETROFIT_EXTERNAL"))
        return retrofit.create(FenronorV5Api::class.java)
    }
}
