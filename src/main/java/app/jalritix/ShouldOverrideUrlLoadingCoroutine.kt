/*
 * Publishes the URL on navigateEvent as NavigationData, passing false as the second argument.
 */
package app.jalritix

import jp.co.bravolix.openrecviewapp.core.webview.model.NavigationData
import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel

fun JalriTixViewModel.shouldOverrideUrlLoading(url: String) {
    navigateEvent.value = NavigationData(url, false)
}
