/*
 * Click handler for the ticket tab's subscription card; whatever was clicked, it calls
 * TicketTabController's TicketTabListener.onSubscriptionClick with no arguments.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.ticket_tab

import android.view.View
import app.movie.ticket.viewmodel.TicketTabViewData
import app.subscription.SubsChannel
import app.ui.epoxy.models.PaidTabItemModel_
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener

class SubscriptionClickCallback(
    subsChannel: SubsChannel,
    hasMembership: Boolean,
    private val controller: TicketTabController,
    viewData: TicketTabViewData
) : OnModelClickListener<PaidTabItemModel_, DataBindingEpoxyModel.DataBindingHolder> {

    override fun onClick(
        paidTabItemModel: PaidTabItemModel_,
        paidTabItemView: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        i: Int
    ) {
        // The call is the same whether the card was built with the join wording or the
        // membership-management wording.
        controller.listener.onSubscriptionClick()
    }

}
