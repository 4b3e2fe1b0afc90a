package app.datasource.di

import app.data.session.UnauthorizedEventChannel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalDataStoreFactory : (Scope, ParametersHolder) -> UnauthorizedEventChannel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UnauthorizedEventChannel {
        // Registered as a single, so every consumer shares this one channel instance.
        return UnauthorizedEventChannel()
    }
}
