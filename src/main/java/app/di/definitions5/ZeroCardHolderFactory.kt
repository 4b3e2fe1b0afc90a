package app.di.definitions5

import app.data.notice.ReadNotificationUseCaseImpl
import app.data.repository.SyncController2

/**
 * Built from SyncController2 alone, like the notification watchers' first argument.
 */
object ZeroCardHolderFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, ReadNotificationUseCaseImpl> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = ReadNotificationUseCaseImpl(
        scope.c(SyncController2::class, null, null) as SyncController2
    )
}
