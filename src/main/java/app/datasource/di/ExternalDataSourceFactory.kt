/*
 * Koin definition that builds the everyone header interceptor from context, app info and auth
 * resolved by type.
 */
package app.datasource.di

import app.data.session.interceptor.EveryoneHeaderInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ExternalDataSourceFactory : (Scope, DefinitionParameters) -> EveryoneHeaderInterceptor {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): EveryoneHeaderInterceptor {
        // Takes the same three dependencies as the authorized header interceptor.
        return EveryoneHeaderInterceptor(
            context = scope.get(),
            appInfo = scope.get(),
            auth = scope.get()
        )
    }
}
