/*
 * Builds an EffectUseCaseImpl from three dependencies, each resolved from the Koin scope by its
 * constructor parameter's type, in order.
 */
package app.di.definitions5

import app.data.usecase.EffectUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StorageDefinition : (Scope, DefinitionParameters) -> EffectUseCaseImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EffectUseCaseImpl =
        EffectUseCaseImpl(scope.get(), scope.get(), scope.get())
}
