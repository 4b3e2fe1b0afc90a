/*
 * Declares a suspending handler that takes a notification and returns a Result2 of Unit.
 */
package app.domain.contract

import app.domain.notification.Notification as Notification2
import app.domain.resource.Result2

interface ActionHandler {
    suspend fun handle(action: Notification2): Result2<Unit>
}
