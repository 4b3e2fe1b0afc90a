/*
 * Opens the upload manager screen directly and shows the settings page through the injected
 * ShareRouter.
 */
package app.ui.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.nav.ShareRouter
import app.nav.StateRouter
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager.UploadManagerActivity

class UploadManagerNavigator(private val router: ShareRouter) : StateRouter {
    /**
     * With clearTask, the upload manager becomes the root of a new task and every activity beneath
     * it is cleared; otherwise it is pushed onto the current stack.
     */
    override fun openUploadManager(activity: Activity, clearTask: Boolean) {
        val intent = Intent(activity, UploadManagerActivity::class.java).apply {
            if (clearTask) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
        activity.startActivity(intent)
    }

    /** The same screen under the router's other name. */
    override fun setVisible(activity: Activity, visible: Boolean) = openUploadManager(activity, visible)

    override fun openSettings(activity: FragmentActivity?) {
        // A null activity makes this a no-op.
        router.showMessage(activity ?: return, "https://www.video-portal.example/creators-program", true)
    }
}
