/*
 * Implements ExitRouter by passing each finishScreen activity straight to the legacy navigator's
 * reset.
 */
package app.router

import android.app.Activity
import app.nav.ExitRouter
import app.nav.NavigatorActions

class RouterAdapter(
    private val legacyRouter: NavigatorActions,
) : ExitRouter {
    override fun finishScreen(activity: Activity) {
        legacyRouter.reset(activity)
    }
}
