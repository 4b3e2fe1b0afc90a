/*
 * Opens the billing data source's dialog for a navigation target, using data passed to
 * invoke(data) or data bound earlier through create.
 */
package app.billing.ppv.ui

import jp.co.bravolix.openrecviewapp.core.webview.model.NavigationData
import jp.co.bravolix.openrecviewapp.feature.billing_ppv.ui.WelvaNixActivity

class PpvNavigationCoroutine(private val activity: WelvaNixActivity) {

    private lateinit var pendingData: NavigationData

    // New instance bound to the navigation data it will handle
    fun create(data: NavigationData): PpvNavigationCoroutine =
        PpvNavigationCoroutine(activity).also { it.pendingData = data }

    operator fun invoke(data: NavigationData) {
        activity.billingDataSourceLazy.value.showDialog(activity, data.url, data.requiredOneTimeToken)
    }

    /**
     * Only instances returned by create have pendingData set, so on any other instance this access
     * throws because the property is lateinit.
     */
    suspend operator fun invoke() {
        activity.billingDataSourceLazy.value.showDialog(activity, pendingData.url, pendingData.requiredOneTimeToken)
    }

}
