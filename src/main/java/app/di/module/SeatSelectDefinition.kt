/*
 * Koin definition that builds a StampListViewModel, resolving its watch use case from the scope by
 * the DetailTracker type, with the definition parameters unused.
 */
package app.di.module

import app.feed.detail.DetailTracker
import app.movie.stamp.list.StampListViewModel

object SeatSelectDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> StampListViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): StampListViewModel {
        return StampListViewModel(
            watchUseCase = scope.get(DetailTracker::class, null, null),
        )
    }
}
