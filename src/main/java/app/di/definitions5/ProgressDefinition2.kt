/*
 * Builds an OnLoginUseCaseImpl from three dependencies, each resolved from the Koin scope by its
 * constructor parameter's type.
 */
package app.di.definitions5

import app.auth.usecase.OnLoginUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object  ProgressDefinition2: (Scope, DefinitionParameters) -> OnLoginUseCaseImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnLoginUseCaseImpl =
        OnLoginUseCaseImpl(scope.get(), scope.get(), scope.get())
}
