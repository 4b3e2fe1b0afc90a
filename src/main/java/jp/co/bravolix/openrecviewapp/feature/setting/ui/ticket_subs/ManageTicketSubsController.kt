/*
 * Turns a Resource of ManageTicketSubsViewData into Epoxy list models. It adds nothing for null, a
 * full-screen loader while loading with no value, and a retryable error row on failure. Otherwise
 * it builds a ticket section, a spacer and a membership section. Each section starts with a
 * SocketBridge title, then shows either an empty-state model or one model per item. Clicks and
 * retries go back through Listener, and ids combine a section constant with an item id so Epoxy
 * can diff rebuilds.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.ticket_subs

import android.content.res.Resources
import android.view.View
import app.domain.resource.Resource
import app.subscription.Membership
import app.ppv.PpvTicketLog
import app.epoxy.models.MembershipManageModel as MembershipEpoxyModel
import app.epoxy.models.PpvTicketLogBindingModel as TicketEpoxyModel
import e.a.a.a.a.d.a.ticketsubs.ManageTicketSubsViewData
import app.base.EmptyStateModel
import app.base.ErrorStateModel
import app.base.addLoadingFull
import app.base.SocketBridge
import app.base.SpacingModel
import e.a.a.a.b.a.binding.Startable
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

class ManageTicketSubsController(private val resources: Resources, private val listener: Listener) : TypedEpoxyController<Resource<ManageTicketSubsViewData>>() {
    init {
        // With duplicate filtering on, models that share an id are dropped after the first, so two
        // tickets with the same product id show only once.
        setFilterDuplicates(true)
    }

    override fun buildModels(data: Resource<ManageTicketSubsViewData>?) {
        // Copying the listener to a local lets the click lambdas below capture that value.
        val listener = this.listener
        when {
            data == null -> {
                // NO OP
            }
            // The checks run top to bottom, so loading with no value wins over isFailed. A
            // resource that passes neither check renders data.value when it is non-null, and
            // nothing when it is null.
            data.isLoadingWithoutValue() -> {
                addLoadingFull()
            }
            data.isFailed() -> {
                ErrorStateModel().apply {
                    id("error")
                    onRetryClick(View.OnClickListener {
                        listener.start()
                    })
                    // the error view spans the whole row
                    spanSizeOverride { totalSpanCount, _, _ ->
                        totalSpanCount
                    }
                }.addTo(this)
            }
            else -> {
                data.value?.also {
                    buildTicketModels(it.tickets)

                    SpacingModel().apply {
                        id("spacing")
                        height(resources.getDimension(R.dimen.default_content_margin))
                    }.addTo(this)

                    buildMembershipModels(it.memberships)
                }
            }
        }
    }

    private fun buildTicketModels(tickets: List<PpvTicketLog>) {
        SocketBridge().apply {
            // The two-part id, section plus "title", keeps the ticket and membership headers
            // distinct from each other.
            id(TICKET, TITLE)
            title(resources.getString(R.string.ticket))
        }.addTo(this)

        when {
            tickets.isEmpty() -> {
                EmptyStateModel().apply {
                    id(TICKET, EMPTY)
                    icon(R.drawable.setting_ticket_icon)
                    message(resources.getString(R.string.empty_ticket_logs))
                }.addTo(this)
            }
            else -> tickets.forEachIndexed { i, item ->
                TicketEpoxyModel().apply {
                    // Rows are keyed by ticket product id, so repeated product ids collapse under
                    // duplicate filtering.
                    id(TICKET, item.ticketProduct.id)
                    data(item)
                    // Only the final index is flagged; with three tickets, only index 2 gets
                    // isLast true.
                    isLast(i == tickets.lastIndex)
                    // The ticket is read from the clicked model, so it matches the row that is
                    // actually bound.
                    onClick { model: TicketEpoxyModel, view, clickedView, position ->
                        listener.onTicketClicked(model.data())
                    }
                }.addTo(this)
            }
        }
    }

    private fun buildMembershipModels(memberships: List<Membership>) {
        SocketBridge().apply {
            id(MEMBERSHIP, TITLE)
            title(resources.getString(R.string.is_subs))
        }.addTo(this)

        when {
            memberships.isEmpty() -> {
                EmptyStateModel().apply {
                    id(MEMBERSHIP, EMPTY)
                    icon(R.drawable.setting_membership_icon)
                    message(resources.getString(R.string.empty_memberships))
                }.addTo(this)
            }
            else -> memberships.forEachIndexed { i, item ->
                MembershipEpoxyModel().apply {
                    // Rows are keyed by subscribed channel id, and the membership prefix keeps
                    // them apart from ticket ids.
                    id(MEMBERSHIP, item.subsChannel.id)
                    data(item)
                    isLast(i == memberships.lastIndex)
                    onClick(OnModelClickListener { model: MembershipEpoxyModel, view, clickedView, position ->
                        listener.onMembershipClicked(model.data())
                    })
                }.addTo(this)
            }
        }
    }

    /**
     * start() comes from Startable and is what the error row's retry calls.
     */
    interface Listener : Startable {
        fun onTicketClicked(ticket: PpvTicketLog)

        fun onMembershipClicked(membership: Membership)
    }

    companion object {
        private const val EMPTY = "empty"
        private const val MEMBERSHIP = "membership"
        private const val SPACING = "spacing"
        private const val TICKET = "ticket"
        private const val TITLE = "title"
    }
}
