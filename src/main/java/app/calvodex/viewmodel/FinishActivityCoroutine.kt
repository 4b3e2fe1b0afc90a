/*
 * Finishes the held activity when invoked, closing the screen it belongs to.
 */
package app.calvodex.viewmodel

import jp.co.bravolix.openrecviewapp.feature.billing_point.ui.manage.ManagePointActivity

class FinishActivityCoroutine(private val activity: ManagePointActivity) {
    operator fun invoke() {
        activity.finish()
    }
}
