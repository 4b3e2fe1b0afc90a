/*
 * Koin definition that creates a new unauthorized event channel, taking nothing from the scope or
 * parameters.
 */
package app.datasource.di

import app.data.session.UnauthorizedEventChannel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocalDataStoreFactory : (Scope, DefinitionParameters) -> UnauthorizedEventChannel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UnauthorizedEventChannel {
        // It is registered as a single, so the channel and its event source binding share one
        // instance.
        return UnauthorizedEventChannel()
    }
}
