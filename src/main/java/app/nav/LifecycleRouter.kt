/*
 * Five hooks named after activity lifecycle events, each given only the Activity involved.
 */
package app.nav

import android.app.Activity

interface LifecycleRouter {
    fun onOpen(activity: Activity)
    fun onClose(activity: Activity)
    fun onPause(activity: Activity)
    fun onResume(activity: Activity)
    fun onStop(activity: Activity)
}
