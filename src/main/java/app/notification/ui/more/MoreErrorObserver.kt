/*
 * Passes each non-null error to the activity's repository, while null emissions are ignored.
 */
package app.notification.ui.more

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.notification.ui.more.MoreNotificationActivity

class MoreErrorObserver(
    private val activity: MoreNotificationActivity
) : Observer<Throwable?> {
    override fun onChanged(error: Throwable?) {
        error?.let { activity.repository.postError(it) }
    }
}
