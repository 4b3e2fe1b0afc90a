/*
 * Koin definition that builds a YellListViewModel from three dependencies resolved by type from
 * the same scope: a CastSource for the yell use case, a SyncSource for the balance use case and a
 * SuspendTask as the bridge; the definition parameters go unused.
 */
package app.di.module

import app.data.yell.CastSource
import app.domain.session.SyncSource
import app.domain.task.SuspendTask
import app.yell.list.YellListViewModel

object PlayerDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> YellListViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): YellListViewModel {
        return YellListViewModel(
            yellWatchUseCase = scope.get(CastSource::class, null, null),
            balanceWatchUseCase = scope.get(SyncSource::class, null, null),
            bridge = scope.get(SuspendTask::class, null, null),
        )
    }
}
