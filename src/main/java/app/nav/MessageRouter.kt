/*
 * Builds a fragment from an optional message, or opens a message whose title may be null.
 */
package app.nav

import android.app.Activity
import androidx.fragment.app.Fragment

interface MessageRouter {

    fun createFragment(message: String?): Fragment

    fun openMessage(
        activity: Activity,
        title: String?,
        message: String
    )
}
