/*
 * Calls setVisible with true on the activity's historyRepository, passing the activity itself.
 */
package app.calvodex.viewmodel

import jp.co.bravolix.openrecviewapp.feature.billing_point.ui.manage.ManagePointActivity

class ChargeDialogCoroutine(private val activity: ManagePointActivity) {
    operator fun invoke() {
        activity.historyRepository.setVisible(activity, true)
    }
}
