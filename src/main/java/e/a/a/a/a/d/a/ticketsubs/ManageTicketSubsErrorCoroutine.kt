/*
 * Callable wrapper that hands a Throwable to the activity's membership view model through
 * postError.
 */
package e.a.a.a.a.d.a.ticketsubs

import jp.co.bravolix.openrecviewapp.feature.setting.ui.ticket_subs.ManageTicketSubsActivity

class ManageTicketSubsErrorCoroutine(
    private val activity: ManageTicketSubsActivity
) {

    suspend operator fun invoke(error: Throwable) {
        activity.membershipViewModel.postError(error)
    }
}
