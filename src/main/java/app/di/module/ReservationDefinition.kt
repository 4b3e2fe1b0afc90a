/*
 * Koin definition that builds a StampGroupInfoViewModel from two dependencies resolved by type
 * from the same scope: a DetailSource as the watch use case and a ReadyCheck as the services
 * check; the definition parameters go unused.
 */
package app.di.module

import app.domain.settings.ReadyCheck
import app.feed.detail.DetailSource
import movie.watch.stamp.groupinfo.StampGroupInfoViewModel

internal object ReservationDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> StampGroupInfoViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): StampGroupInfoViewModel {
        return StampGroupInfoViewModel(
            watchUseCase = scope.get(DetailSource::class, null, null),
            googlePlayServiceCheckUseCase = scope.get(ReadyCheck::class, null, null),
        )
    }
}
