/*
 * Maps each help destination to a router call on the held activity. The license screen goes
 * through InfoRouter.showHelp, while the two law pages, the support request page and currency info
 * each open a fixed web address through ShareRouter.openUrl.
 */
package app.help.navigation

import android.app.Activity
import app.nav.InfoRouter
import app.nav.ShareRouter

class HelpNavigatorImpl(
    private val activity: Activity,
    private val webViewRouter: InfoRouter,
    private val browseRouter: ShareRouter
) : HelpNavigator {

    override fun openLicenseScreen() {
        webViewRouter.showHelp(activity)
    }

    override fun openLawInfo() {
        browseRouter.openUrl(activity, "https://www.streamsite.example/law-info")
    }

    override fun openSupportRequest() {
        browseRouter.openUrl(activity, "https://streamsite-help.example/hc/requests/new")
    }

    override fun openCurrencyInfo() {
        browseRouter.openUrl(activity, "https://www.streamsite.example/about/currency")
    }

    override fun openLawInfoSecondary() {
        browseRouter.openUrl(activity, "https://www.streamsite.example/law-info2")
    }

}
