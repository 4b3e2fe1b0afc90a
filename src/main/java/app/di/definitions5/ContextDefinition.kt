/*
 * Builds a SessionUseCaseImpl from one dependency that the Koin scope resolves by the constructor
 * parameter's type.
 */
package app.di.definitions5

import app.data.usecase.SessionUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ContextDefinition : (Scope, DefinitionParameters) -> SessionUseCaseImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SessionUseCaseImpl =
        SessionUseCaseImpl(scope.get())
}
