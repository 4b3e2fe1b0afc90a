package app.di.definitions5

import app.data.repository.PlaybackController
import app.data.usecase.AuthUseCaseImpl

/**
 * Only PlaybackController is resolved; any params supplied are ignored.
 */
object ComponentFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, AuthUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = AuthUseCaseImpl(
        scope.c(PlaybackController::class, null, null) as PlaybackController
    )
}
