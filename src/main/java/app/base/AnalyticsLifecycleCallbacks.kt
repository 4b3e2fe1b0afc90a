/*
 * Forwards activity resume and pause to the analytics tracker, and ignores every other lifecycle
 * callback. The tracker is passed in, so one tracker serves each activity these callbacks are
 * registered for.
 */
package app.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.analytics.AnalyticsTracker

class AnalyticsLifecycleCallbacks(
    private val analytics: AnalyticsTracker,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Runs on each activity resume, so it fires once per resumed activity and not once per app
        // launch.
        analytics.trackAppClose()
    }

    override fun onActivityPaused(activity: Activity) {
        // Runs on each activity pause, so the tracking state resets whenever any activity leaves
        // the foreground.
        analytics.resetTracking()
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
