/*
 * Saves an unread notification's state through the repository and skips ones already read. Any
 * error comes back as Result2.Failure instead of being thrown.
 */
package app.data.notice

import app.data.repository.SyncController2
import app.domain.contract.ActionHandler
import app.domain.notification.Notification as Notification2
import app.domain.resource.Result2

class ReadNotificationUseCaseImpl(
    val repository: SyncController2
) : ActionHandler {

    override suspend fun handle(notification: Notification2): Result2<Unit> {
        return try {
            // 読み込み済みのデータは処理しない
            if (!notification.isRead) repository.saveState(notification)
            // A skipped notification also returns Success, so callers cannot tell a skip from a
            // save.
            Result2.Success(Unit)
        } catch (e: Throwable) {
            Result2.Failure(e)
        }
    }
}
