/*
 * Koin definition that builds the unauthorized interceptor around a status dependency taken from
 * the scope.
 */
package app.datasource.di

import app.data.session.interceptor.UnauthorizedInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocalDataSourceFactory : (Scope, DefinitionParameters) -> UnauthorizedInterceptor {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UnauthorizedInterceptor {
        // status is resolved by its parameter type alone, with no qualifier.
        return UnauthorizedInterceptor(
            status = scope.get()
        )
    }
}
