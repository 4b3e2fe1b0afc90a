package app.di.definitions5

import app.data.repository.PlanSource
import app.usecase.point.PointBalanceWatchUseCaseImpl

/**
 * PlanSource is the only dependency resolved.
 */
object RefCacheFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, PointBalanceWatchUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = PointBalanceWatchUseCaseImpl(
        scope.c(PlanSource::class, null, null) as PlanSource
    )
}
