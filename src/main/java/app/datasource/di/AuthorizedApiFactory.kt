/*
 * Koin definition that creates the user API service from the Retrofit instance registered under
 * the authorized qualifier.
 */
package app.datasource.di

import app.data.api2.UserApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AuthorizedApiFactory : (Scope, DefinitionParameters) -> UserApiService {
    override fun invoke(scope: Scope, holder: DefinitionParameters): UserApiService {
        // This qualifier string must match its registration exactly, or resolution fails when
        // first requested.
        val retrofit = scope.get<Retrofit>(named("DATA_SOURCE_API_V5_RETROFIT_AUTHORIZED"))
        return retrofit.create(UserApiService::class.java)
    }
}
