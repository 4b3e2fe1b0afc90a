/*
 * Extends ResultSource for notification lists with a collect call that receives a CoroutineScope.
 */
package app.domain.contract

import app.data.base.ResultSource
import app.domain.notification.Notification as Notification2
import kotlinx.coroutines.CoroutineScope

interface ListSource : ResultSource<List<Notification2>> {
    fun collect(coroutineScope: CoroutineScope)
}
