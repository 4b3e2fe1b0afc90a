/*
 * Koin definition that builds the authorized header interceptor, resolving context, app info and
 * auth from the scope by type.
 */
package app.datasource.di

import app.data.session.interceptor.AuthorizedHeaderInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ContextDataSourceFactory : (Scope, DefinitionParameters) -> AuthorizedHeaderInterceptor {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AuthorizedHeaderInterceptor {
        // Takes the same two arguments as the base header interceptor, plus auth.
        return AuthorizedHeaderInterceptor(
            context = scope.get(),
            appInfo = scope.get(),
            auth = scope.get()
        )
    }
}
