package app.jalritix

import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel

/**
 * Signals that the page has loaded, so the pending post message goes out.
 */
suspend fun JalriTixViewModel.handleWebLoaded() {
    postMessageChannel.send(Unit)
}
