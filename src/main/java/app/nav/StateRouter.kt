package app.nav

import android.app.Activity

interface StateRouter {

    /**
     * Accepts a null activity.
     */
    fun openSettings(activity: v0.m.c.m?)

    fun setVisible(activity: Activity, visible: Boolean)
}
