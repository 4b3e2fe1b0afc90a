package app.di.definitions5

import app.data.notice.ImportantNotificationWatchUseCaseImpl
import app.data.repository.PlaybackController
import app.data.repository.SyncController2

/**
 * Same wiring as ZeroCardFactory but produces the important-notification watcher instead of the
 * normal one.
 */
object ZeroCardAltFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, ImportantNotificationWatchUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = ImportantNotificationWatchUseCaseImpl(
        scope.c(SyncController2::class, null, null) as SyncController2,
        scope.c(PlaybackController::class, null, null) as PlaybackController
    )
}
