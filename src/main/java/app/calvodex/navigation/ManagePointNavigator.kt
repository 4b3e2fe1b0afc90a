/*
 * Opens the point management screen from the given activity and passes the flag along as an intent
 * extra.
 */
package app.calvodex.navigation

import android.app.Activity
import android.content.Intent
import app.nav.ScreenController
import jp.co.bravolix.openrecviewapp.feature.billing_point.ui.manage.ManagePointActivity

class ManagePointNavigator : ScreenController {
    override fun setFullscreen(activity: Activity, fullscreen: Boolean) {
        val intent = Intent(activity, ManagePointActivity::class.java)
        // The flag travels under the launch_from_charge key, so sender and receiver must use the
        // same string.
        intent.putExtra("launch_from_charge", fullscreen)
        activity.startActivity(intent)
    }
}
