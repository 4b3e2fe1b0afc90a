package app.di.definitions5

import app.data.repository.PlaybackController
import app.data.repository.RunController
import app.data.repository.SessionRepository
import app.usecase.general.LogoutUseCase

/**
 * Builds LogoutUseCase from three scope lookups; argument order must match the constructor's
 * PlaybackController, SessionRepository, RunController parameters.
 */
object FeatureGroupFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, LogoutUseCase> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = LogoutUseCase(
        scope.c(PlaybackController::class, null, null) as PlaybackController,
        scope.c(SessionRepository::class, null, null) as SessionRepository,
        scope.c(RunController::class, null, null) as RunController
    )
}
