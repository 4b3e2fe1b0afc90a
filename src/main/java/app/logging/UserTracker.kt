/*
 * Process-wide singleton that forwards the user id to FirebaseAnalytics, looking up its instance
 * through AppContext.context on every call.
 */
package app.logging

import app.legacy.observer.AppContext
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Attaches the signed-in user's id to the analytics data of this app installation.
 */
class UserTracker private constructor() {

    fun setUserId(userId: String) {
        FirebaseAnalytics.getInstance(AppContext.context).setUserId(userId)
    }

    companion object {
        val instance = UserTracker()
    }
}
