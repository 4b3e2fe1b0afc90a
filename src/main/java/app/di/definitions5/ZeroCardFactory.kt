package app.di.definitions5

import app.data.notice.NormalNotificationWatchUseCaseImpl
import app.data.repository.PlaybackController
import app.data.repository.SyncController2

/**
 * Shares its dependency list with ZeroCardAltFactory; SyncController2 must precede
 * PlaybackController to match the constructor.
 */
object ZeroCardFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, NormalNotificationWatchUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = NormalNotificationWatchUseCaseImpl(
        scope.c(SyncController2::class, null, null) as SyncController2,
        scope.c(PlaybackController::class, null, null) as PlaybackController
    )
}
