package app.di.module

import app.domain.point.BalanceWatchUseCase
import app.domain.task.SuspendTask
import app.domain.yell.YellWatchUseCase
import app.yell.list.YellListViewModel

object PlayerDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> YellListViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): YellListViewModel {
        // All three dependencies come unqualified from the same scope, with the parameters
        // ignored.
        return YellListViewModel(
            yellWatchUseCase = scope.get(YellWatchUseCase::class, null, null),
            balanceWatchUseCase = scope.get(BalanceWatchUseCase::class, null, null),
            bridge = scope.get(SuspendTask::class, null, null),
        )
    }
}
