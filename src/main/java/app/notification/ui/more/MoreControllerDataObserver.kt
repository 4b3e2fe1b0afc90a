/*
 * Forwards each paged notification list emitted to this observer to the activity's controller,
 * which receives the whole paging resource unchanged.
 */
package app.notification.ui.more

import androidx.lifecycle.Observer
import app.domain.notification.Notification as Notification2
import app.domain.resource.PagingResource
import jp.co.bravolix.openrecviewapp.feature.notification.ui.more.MoreNotificationActivity

class MoreControllerDataObserver(
    private val activity: MoreNotificationActivity,
) : Observer<PagingResource<List<Notification2>>> {
    override fun onChanged(page: PagingResource<List<Notification2>>) {
        activity.controller.setData(page)
    }
}
