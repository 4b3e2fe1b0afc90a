/*
 * Koin definition that builds a StampHistoryViewModel, resolving its watch use case from the scope
 * by the DetailListener type with no qualifier or parameters; the definition parameters go unused.
 */
package app.di.module

import app.feed.detail.DetailListener
import movie.watch.stamp.history.StampHistoryViewModel

internal object SeatMapDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> StampHistoryViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): StampHistoryViewModel {
        return StampHistoryViewModel(
            watchUseCase = scope.get(DetailListener::class, null, null),
        )
    }
}
