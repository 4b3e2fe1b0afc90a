/*
 * Koin definition that builds a PlayerOptionViewModel, resolving its option use case from the
 * scope by the Throttle type with no qualifier or parameters; the definition parameters go unused.
 */
package app.di.module

import app.domain.callback.Throttle
import app.player.option.PlayerOptionViewModel

object MovieDisplayDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> PlayerOptionViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): PlayerOptionViewModel {
        return PlayerOptionViewModel(
            playerOptionUseCase = scope.get(Throttle::class, null, null),
        )
    }
}
