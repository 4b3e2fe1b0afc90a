package app.billing.ppv.ui

import app.nav.NavigatorActions
import jp.co.bravolix.openrecviewapp.feature.billing_ppv.ui.WelvaNixActivity
import org.koin.android.ext.android.get

class PpvDismissCoroutine(
    private val activity: WelvaNixActivity
) : suspend (Unit) -> Unit {

    /**
     * Hides the billing view through the app's navigator.
     */
    override suspend fun invoke(unit: Unit) {
        activity.get<NavigatorActions>().setVisible(activity, false)
    }

}
