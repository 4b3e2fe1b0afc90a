/*
 * Hides the billing helper by calling setVisible with false for the held activity.
 */
package app.billing.ppv.ui

import jp.co.bravolix.openrecviewapp.feature.billing_ppv.ui.WelvaNixActivity

class PpvDismissCoroutine(
    private val activity: WelvaNixActivity
) {

    operator fun invoke() {
        activity.billingHelperLazy.value.setVisible(activity, false)
    }

}
