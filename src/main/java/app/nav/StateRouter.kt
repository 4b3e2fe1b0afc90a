package app.nav

import android.app.Activity

interface StateRouter {

    /**
     * Accepts a null activity.
     */
    fun openSettings(activity: androidx.fragment.app.FragmentActivity?)

    fun setVisible(activity: Activity, visible: Boolean)

    /**
     * Opens the upload manager; with clearTask it becomes the root of a new task.
     */
    fun openUploadManager(activity: Activity, clearTask: Boolean)
}
