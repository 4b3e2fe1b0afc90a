/*
 * Koin definition that builds the base header interceptor from the context and app info in the
 * scope.
 */
package app.datasource.di

import app.data.session.interceptor.BaseHeaderInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CacheDataSourceFactory : (Scope, DefinitionParameters) -> BaseHeaderInterceptor {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): BaseHeaderInterceptor {
        // Both arguments are resolved by their parameter type alone, with no qualifier.
        return BaseHeaderInterceptor(
            context = scope.get(),
            appInfo = scope.get()
        )
    }
}
