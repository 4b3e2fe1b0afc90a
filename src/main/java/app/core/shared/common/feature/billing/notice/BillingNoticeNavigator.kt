/*
 * Each method opens one page from the activity given at construction: terms, privacy and help go
 * through InfoRouter, and the two legal pages go through ShareRouter as a URL.
 */
package app.core.shared.common.feature.billing.notice

import android.app.Activity
import app.endpoints.ServiceUrls
import app.nav.InfoRouter
import app.nav.ShareRouter

/**
 * Opens the pages linked from the purchase notice: terms, privacy policy, the legal notices
 * (commercial transactions and payment services, both on the law information page) and help.
 */
class BillingNoticeNavigator(
    private val activity: Activity,
    private val infoRouter: InfoRouter,
    private val shareRouter: ShareRouter,
) {
    fun openTerms() = infoRouter.showTerms(activity)

    fun openPrivacyPolicy() = infoRouter.showPrivacy(activity)

    /**
     * Taken through ShareRouter.openUrl because the page is known only as a URL from ServiceUrls.
     */
    fun openCommercialTransactions() = shareRouter.openUrl(activity, ServiceUrls.lawInfoUrl)

    fun openPaymentServicesAct() = shareRouter.openUrl(activity, ServiceUrls.lawInfoUrl)

    fun openHelp() = infoRouter.showHelp(activity)
}
