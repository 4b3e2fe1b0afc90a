/*
 * Koin definition that builds a StampSelectorViewModel, resolving its group watch use case from
 * the scope by the DetailRepository type with no qualifier or parameters; the definition
 * parameters go unused.
 */
package app.di.module

import app.feed.detail.DetailRepository
import app.stamp.selector.fragment.StampSelectorViewModel

object SeatDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> StampSelectorViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): StampSelectorViewModel {
        return StampSelectorViewModel(
            groupWatchUseCase = scope.get(DetailRepository::class, null, null),
        )
    }
}
