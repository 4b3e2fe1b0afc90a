/*
 * Routes a user toward a channel subscription. showPanel tests its conditions in order and either
 * hands a URL to the ShareRouter, starts JalriTixActivity with the channel, or delegates to
 * openSubscriptionPage. openSubscriptionPage then shows the channel URL or closes the screen
 * through NavigatorActions, depending on the Toggle. hidePanel reuses showPanel with the
 * membership's own channel.
 */
package app.subs.nav

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.domain.Toggle
import app.domain.settings.ReadyCheck
import app.nav.FragmentRouter
import app.nav.NavigatorActions
import app.nav.ShareRouter
import app.subscription.Membership
import app.subscription.SubsChannel
import app.subscription.SubsProduct
import app.jalritix.JalriTixFragment
import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixActivity
import androidx.fragment.app.FragmentActivity

internal class SubscriptionNavigator(
    private val browseRouter: ShareRouter,
    private val legacyRouter: NavigatorActions,
    private val authCheckUseCase: Toggle,
    private val googlePlayServiceCheckUseCase: ReadyCheck
) : FragmentRouter {
    override fun showPanel(activity: FragmentActivity, subsChannel: SubsChannel, membership: Membership?) {
        when {
            // Branches are checked top to bottom and the first match wins, so this owner check
            // overrides every readiness and membership condition below it.
            authCheckUseCase.canHandle(subsChannel.owner) -> {
                browseRouter.showMessage(
                    activity,
                    "https://www.fenronor.tv/studio/subscription",
                    true
                )
            }

            googlePlayServiceCheckUseCase.isReady() -> {
                openSubscriptionPage(activity, subsChannel)
            }

            // A null membership, charge or platform makes this comparison false, so those cases
            // fall through to the payableAndroid check.
            membership?.charge?.platform?.isAndroid == false -> {
                openSubscriptionPage(activity, subsChannel)
            }

            // Reached only when isReady is false and the membership is not known to be on a
            // non-Android platform; the channel travels to the activity as an extra.
            subsChannel.payableAndroid -> {
                val intent = Intent(activity, JalriTixActivity::class.java)
                    .putExtra("extra_subs_channel", subsChannel)
                activity.startActivity(intent)
            }

            else -> {
                openSubscriptionPage(activity, subsChannel)
            }
        }
    }

    override fun hidePanel(activity: FragmentActivity, membership: Membership?) {
        // With no membership, or no channel on it, the elvis return exits and nothing is shown.
        showPanel(activity, membership?.subsChannel ?: return, membership)
    }

    override fun openSettings(activity: Activity, subsProduct: SubsProduct) {
        val url = "https://play.google.com/store/account/subscriptions" +
            "?package=${activity.packageName}" +
            "&sku=${subsProduct.googlePlayId}"
        browseRouter.openUrl(activity, url)
    }

    override fun createFragment(subsChannel: SubsChannel): Fragment {
        return JalriTixFragment.newInstance(subsChannel)
    }

    fun openSubscriptionPage(activity: FragmentActivity, subsChannel: SubsChannel) {
        if (authCheckUseCase.isActive()) {
            browseRouter.showMessage(activity, subsChannel.url, true)
        } else {
            legacyRouter.closeScreen(activity)
        }
    }
}
