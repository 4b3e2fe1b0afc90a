package app.di.definitions5

import app.poll.usecase.SessionService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a SessionService from two dependencies resolved by type, in constructor order.
 */
object SessionDefinition : (Scope, DefinitionParameters) -> SessionService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SessionService = SessionService(
        scope.get(),
        scope.get()
    )
}
