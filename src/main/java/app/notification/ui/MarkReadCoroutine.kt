/*
 * Suspend extension that hands a notification to the view model's readUseCase and posts a
 * Failure's exception to errors. A Success, or any other result, posts nothing.
 */
package app.notification.ui

import app.domain.notification.Notification as Notification2
import app.domain.resource.Result2
import jp.co.bravolix.openrecviewapp.feature.notification.ui.NotificationViewModel

suspend fun NotificationViewModel.markReadNotification(notification: Notification2) {
    val result = readUseCase.handle(notification)
    if (result is Result2.Success) {
        // Nothing to do on success
    } else if (result is Result2.Failure) {
        // NotificationFragment observes errors and forwards each non-null value to the shared
        // MessageViewModel.
        errors.postValue(result.exception)
    }
}
