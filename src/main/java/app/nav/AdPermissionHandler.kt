package app.nav

import android.app.Activity

interface AdPermissionHandler {

    /**
     * isRetry marks a repeated request.
     */
    fun showDialog(activity: v0.m.c.m, message: String, isRetry: Boolean)

    /**
     * Returns whether the item may be opened for this message.
     */
    fun canOpen(activity: Activity, message: String): Boolean
}
