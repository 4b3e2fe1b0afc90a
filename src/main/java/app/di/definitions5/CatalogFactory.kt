package app.di.definitions5

import app.data.repository.SyncController
import app.usecase.general.ForceUpdateStatus

/**
 * Uses SyncController, not SyncController2; the two are separate bindings.
 */
object CatalogFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, ForceUpdateStatus> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = ForceUpdateStatus(
        scope.c(SyncController::class, null, null) as SyncController
    )
}
