/*
 * Builds a LoginStateUseCaseImpl from one dependency that the Koin scope resolves by the
 * constructor parameter's type.
 */
package app.di.definitions5

import app.data.usecase.LoginStateUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ClientDefinition : (Scope, DefinitionParameters) -> LoginStateUseCaseImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginStateUseCaseImpl =
        LoginStateUseCaseImpl(scope.get())
}
