/*
 * Hands a notification to readUseCase and puts a Failure's exception into errorMessages, while
 * Success and any other result are dropped without effect.
 */
package app.notification.ui.more

import app.domain.notification.Notification as Notification2
import app.domain.resource.Result2
import jp.co.bravolix.openrecviewapp.feature.notification.ui.more.MoreNotificationViewModel

internal suspend fun MoreNotificationViewModel.readJob(notification: Notification2) {
    val result = readUseCase.handle(notification)
    if (result !is Result2.Success<*>) {
        if (result is Result2.Failure) {
            errorMessages.setValue(result.exception)
        }
    }
}
