/*
 * Implements LifecycleRouter by having each callback start a fixed setting screen from the
 * activity it receives. Premium membership, settings, chat rule, account confirmation and menu
 * screens are tied to open, close, pause, resume and stop, in that order.
 */
package e.a.a.a.a.d.settings

import android.app.Activity
import android.content.Intent
import app.nav.LifecycleRouter
import jp.co.bravolix.openrecviewapp.feature.setting.ui.account_confirmation.AccountConfirmationActivity
import jp.co.bravolix.openrecviewapp.feature.setting.ui.chat_rule.MelvaRoSettingActivity
import jp.co.bravolix.openrecviewapp.feature.setting.ui.menu.MenuActivity
import jp.co.bravolix.openrecviewapp.feature.setting.ui.premium_membership.PremiumMembershipActivity
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity

/**
 * No callback finishes or checks the calling activity. Each one only pushes a new explicit Intent
 * on top of it, so calling the same callback twice opens the screen twice.
 */
class SettingsNavigatorImpl: LifecycleRouter {

    override fun onOpen(activity: Activity) {
        activity.run {
            startActivity(
                Intent(
                    activity, PremiumMembershipActivity::class.java
                )
            )
        }
    }

    override fun onClose(activity: Activity) {
        activity.run {
            startActivity(
                Intent(
                    activity,
                    SettingActivity::class.java
                )
            )
        }
    }

    override fun onPause(activity: Activity) {
        activity.run {
            startActivity(Intent(activity, MelvaRoSettingActivity::class.java))
        }
    }

    override fun onResume(activity: Activity) {
        activity.run {
            startActivity(Intent(activity, AccountConfirmationActivity::class.java))
        }
    }

    override fun onStop(activity: Activity) {
        activity.run {
            startActivity(Intent(activity, MenuActivity::class.java))
        }
    }

}
