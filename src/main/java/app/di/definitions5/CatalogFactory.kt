/*
 * Builds a ForceUpdateStatus for Koin by resolving its one SyncController dependency from the
 * requesting scope, with no qualifier and no parameters.
 */
package app.di.definitions5

import app.data.repository.SyncController
import app.usecase.general.ForceUpdateStatus

object CatalogFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ForceUpdateStatus> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = ForceUpdateStatus(
        scope.get(SyncController::class, null, null) as SyncController
    )
}
