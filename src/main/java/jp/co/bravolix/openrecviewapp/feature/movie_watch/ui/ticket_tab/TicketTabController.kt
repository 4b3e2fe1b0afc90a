/*
 * Builds the ticket tab from one TicketTabViewData. A pay-per-view event card is always added,
 * followed by a subscription card only when subsChannel is non-null. Both cards are
 * PaidTabItemModel_ instances with the fixed ids "ppv" and "subs", so there are at most two models
 * and each keeps a stable id across rebuilds. Button text and the isButtonStroke flag follow
 * hasTicket and hasMembership. The event card's clicks go through an inline lambda to
 * onTicketClick, and the subscription card's through SubscriptionClickCallback to
 * onSubscriptionClick.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.ticket_tab

import android.content.res.Resources
import app.movie.ticket.viewmodel.TicketTabViewData
import app.ui.epoxy.models.PaidTabItemModel_
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

class TicketTabController(
    private val resources: Resources,
    internal val listener: TicketTabListener
) : TypedEpoxyController<TicketTabViewData>() {

    interface TicketTabListener {
        fun onTicketClick()
        fun onSubscriptionClick()
    }

    companion object {
        /**
         * Model ids, distinct from each other so the two cards never collide.
         */
        private const val PPV = "ppv"
        private const val SUBS = "subs"
    }

    override fun buildModels(card: TicketTabViewData?) {
        // A null card leaves the tab empty, since every model below reads from it.
        if (card == null) return
        // Destructuring goes by component position, so reordering TicketTabViewData's properties
        // changes what these names hold.
        val (ppvEvent, subsChannel, hasTicket, hasMembership) = card

        // The event card's imageUrl falls back to null when contentImages is empty, and its button
        // is stroked exactly when hasTicket is true.
        PaidTabItemModel_()
            .id(PPV)
            .imageUrl(ppvEvent.contentImages.firstOrNull()?.largeImageUrl)
            .iconUrl(ppvEvent.owner.icon.smallUrl)
            .header(resources.getString(R.string.event_info))
            .title(ppvEvent.title)
            .description(ppvEvent.description)
            .isButtonStroke(hasTicket)
            .buttonIconUrl(null)
            .button(
                if (hasTicket) {
                    // With hasTicket true the button reads ticket_purchased, otherwise
                    // go_to_purchase_ticket; either way a click reaches onTicketClick.
                    resources.getString(R.string.ticket_purchased)
                } else {
                    resources.getString(R.string.go_to_purchase_ticket)
                }
            )
            .listener { _, _, _, _ ->
                listener.onTicketClick()
            }.addTo(this)

        // Returning here ends the build after the event card, and the null check smart-casts
        // subsChannel to non-null for the lines below.
        if (subsChannel == null) return
        // The subscription card always has a stroked button, and it shows the channel's badge
        // image as the button icon.
        PaidTabItemModel_()
            .id(SUBS)
            .imageUrl(subsChannel.bannerImageUrl)
            .iconUrl(subsChannel.owner.icon.smallUrl)
            .header(resources.getString(R.string.subs_info))
            .isButtonStroke(true)
            .buttonIconUrl(subsChannel.badgeImageUrl)
            .apply {
                // Both branches format the owner's nickname into the title. Members get the
                // management wording and no description, while non-members get the join wording
                // plus the channel description.
                if (hasMembership) {
                    title(
                        resources.getString(
                            R.string.of_channel_subs,
                            subsChannel.owner.nickname
                        )
                    )
                    // An explicit null, so members see no channel description on this card.
                    description(
                        null
                    )
                    button(
                        resources.getString(R.string.subs_management)
                    )
                } else {
                    title(
                        resources.getString(
                            R.string.become_subscribe_member,
                            subsChannel.owner.nickname
                        )
                    )
                    // Only the non-member card shows the channel's own description text.
                    description(subsChannel.description)
                    button(
                        resources.getString(R.string.to_become_member)
                    )
                }
            }
            .listener(SubscriptionClickCallback(subsChannel, hasMembership, this, card))
            .addTo(this)
    }
}
