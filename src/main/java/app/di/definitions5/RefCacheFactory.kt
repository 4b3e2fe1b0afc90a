/*
 * Creates a PointBalanceWatchUseCaseImpl for Koin from the PlanSource resolved in the requesting
 * scope, with no qualifier and no definition parameters.
 */
package app.di.definitions5

import app.data.repository.PlanSource
import app.usecase.point.PointBalanceWatchUseCaseImpl

object RefCacheFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PointBalanceWatchUseCaseImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = PointBalanceWatchUseCaseImpl(
        scope.get(PlanSource::class, null, null) as PlanSource
    )
}
