/*
 * Passes every emitted resource of ticket and membership view data unchanged to the activity
 * controller's setData, which does all the rendering.
 */
package e.a.a.a.a.d.a.ticketsubs

import androidx.lifecycle.Observer
import app.domain.resource.Resource
import jp.co.bravolix.openrecviewapp.feature.setting.ui.ticket_subs.ManageTicketSubsActivity

class ManageTicketSubsDataObserver(
    private val activity: ManageTicketSubsActivity
) : Observer<Resource<ManageTicketSubsViewData>> {

    override fun onChanged(value: Resource<ManageTicketSubsViewData>) {
        activity.controller.setData(value)
    }
}
