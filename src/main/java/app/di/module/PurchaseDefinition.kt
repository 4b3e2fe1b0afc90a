/*
 * Koin definition that builds a PlayerHistoryViewModel, resolving its history use case from the
 * scope by the PlayerSource type with no qualifier or parameters; the definition parameters go
 * unused.
 */
package app.di.module

import app.data.settings.PlayerSource
import movie.watch.history.viewmodel.PlayerHistoryViewModel

object PurchaseDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> PlayerHistoryViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): PlayerHistoryViewModel {
        return PlayerHistoryViewModel(
            playerHistoryUseCase = scope.get(PlayerSource::class, null, null),
        )
    }
}
