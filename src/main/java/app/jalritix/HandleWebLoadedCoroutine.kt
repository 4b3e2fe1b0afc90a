package app.jalritix

import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel

/**
 * Suspends until the webLoaded flow accepts the emitted value.
 */
suspend fun JalriTixViewModel.handleWebLoaded() {
    webLoaded.emit(Unit)
}
