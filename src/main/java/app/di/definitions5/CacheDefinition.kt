/*
 * Builds an EffectOnlyUseCaseImpl from one dependency that the Koin scope resolves by the
 * constructor parameter's type.
 */
package app.di.definitions5

import app.data.usecase.EffectOnlyUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CacheDefinition : (Scope, DefinitionParameters) -> EffectOnlyUseCaseImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EffectOnlyUseCaseImpl =
        EffectOnlyUseCaseImpl(scope.get())
}
