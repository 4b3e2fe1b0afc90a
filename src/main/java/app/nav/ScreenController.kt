/*
 * A single switch that turns fullscreen on or off for the given activity.
 */
package app.nav

import android.app.Activity

interface ScreenController {
    fun setFullscreen(activity: Activity, isFullscreen: Boolean)
}
