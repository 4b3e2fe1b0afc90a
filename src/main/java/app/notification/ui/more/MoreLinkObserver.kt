/*
 * Shows a dialog for each emitted link string, with the link itself as the dialog message.
 */
package app.notification.ui.more

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.notification.ui.more.MoreNotificationActivity

class MoreLinkObserver(
    private val activity: MoreNotificationActivity
) : Observer<String> {

    override fun onChanged(linkUrl: String) {
        // Retry is off, so the dialog offers no retry.
        activity.dependency.showDialog(
            activity = activity,
            message = linkUrl,
            isRetry = false
        )
    }
}
