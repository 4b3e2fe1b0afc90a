/*
 * Koin definition that builds the ApiV4 service from the Retrofit instance registered under the v4
 * Retrofit qualifier; Retrofit generates the implementation from the interface's annotations.
 */
package app.api.impl.di

import app.api.v4.ApiV4
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiV4ServiceDefinition : Function2<Scope, DefinitionParameters, ApiV4> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ApiV4 {
        return scope.get<Retrofit>(named("DATA_SOURCE_API_V4_RETROFIT")).create(ApiV4::class.java)
    }
}
