/*
 * A single-method contract that finishes the screen of the given activity.
 */
package app.nav

import android.app.Activity

interface ExitRouter {
    fun finishScreen(activity: Activity)
}
