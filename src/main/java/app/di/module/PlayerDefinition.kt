package app.di.module

import app.data.yell.CastSource
import app.domain.session.SyncSource
import app.domain.task.SuspendTask
import app.yell.list.YellListViewModel

object PlayerDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> YellListViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): YellListViewModel {
        // All three dependencies come unqualified from the same scope, with the parameters
        // ignored.
        return YellListViewModel(
            selector = scope.get(CastSource::class, null, null),
            participation = scope.get(SyncSource::class, null, null),
            task = scope.get(SuspendTask::class, null, null),
        )
    }
}
