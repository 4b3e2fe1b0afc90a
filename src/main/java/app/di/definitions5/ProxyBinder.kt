package app.di.definitions5

import app.data.repository.FlagSource
import app.data.repository.RunController
import app.data.usecase.playlist.PlaylistUseTargetCheckUseCaseImpl

/**
 * FlagSource precedes RunController, in the constructor's parameter order.
 */
object ProxyBinder : Function2<e1.a.c.m.a, e1.a.c.j.a, PlaylistUseTargetCheckUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = PlaylistUseTargetCheckUseCaseImpl(
        scope.c(FlagSource::class, null, null) as FlagSource,
        scope.c(RunController::class, null, null) as RunController
    )
}
