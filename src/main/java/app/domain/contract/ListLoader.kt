/*
 * Extends ResultSource for notification lists with a load call that receives a CoroutineScope.
 */
package app.domain.contract

import app.data.base.ResultSource
import app.domain.notification.Notification as Notification2
import kotlinx.coroutines.CoroutineScope

interface ListLoader : ResultSource<List<Notification2>> {
    fun load(coroutineScope: CoroutineScope)
}
