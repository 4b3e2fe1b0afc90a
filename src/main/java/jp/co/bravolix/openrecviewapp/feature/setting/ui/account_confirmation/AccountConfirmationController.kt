/*
 * Builds the Epoxy row list for an account confirmation screen from a paging resource that the
 * TypedEpoxyController hands to buildModels. A header always comes first. The resource's state
 * then picks one of three layouts: a full loader, an error row whose click asks for a retry, or
 * the user, ticket log and subscription sections followed by a footer. Row clicks go through small
 * nested listener classes that reach back into this controller and forward to the Listener passed
 * in the constructor. With duplicate filtering on, each row id joins a section key from the
 * companion object with a suffix or an item id.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.account_confirmation

import android.content.res.Resources
import android.view.View
import app.base.EmptyStateModel
import app.base.LoadingMoreModel
import app.base.SocketBridge
import app.base.SpacingModel
import app.base.addLoadingFull
import app.base.paging.PagingListener
import e.a.a.a.b.a.binding.Lifecycle as Startable
import app.ppv.PpvTicketLog
import app.purchase.PayType
import app.purchase.PurchaseStatus
import app.domain.resource.PagingResource
import app.subscription.SubsOrder
import app.user.MyUser
import app.epoxy.models.AccountConfirmationFooterModel as AccountFooterModel
import app.epoxy.models.AccountConfirmationHeaderModel as AccountHeaderModel
import app.epoxy.models.AccountConfirmationUserModel as AccountUserModel
import app.epoxy.models.SubsOrderModel as PlaylistDetailViewModel
import app.epoxy.models.PpvTicketLogBindingModel as PpvTicketModel
import app.accountconfirmation.viewmodel.AccountConfirmationViewData
import app.strings.StringHelper
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

class AccountConfirmationController(
    private val listener: Listener,
    private val resources: Resources
) : TypedEpoxyController<PagingResource<AccountConfirmationViewData>>() {
    /**
     * Callbacks the screen supplies; retry, inherited from PagingListener, is what the error row's
     * click ends up calling.
     */
    interface Listener : PagingListener {
        fun onTicketClick(ticket: PpvTicketLog)
        fun onSubscriptionClick(subs: SubsOrder)
        fun onFooterClick()
    }

    init {
        setFilterDuplicates(true)
    }

    /**
     * Passed to the error row's click handler and the loading-more bind handler: start() requests
     * a retry, while stop() has an empty body.
     */
    private val pagingResourceListener = object : Startable {
        override fun start() {
            listener.retry()
        }

        override fun stop() {

        }
    }

    /**
     * Adds the user section as a title row, the user row keyed by USER alone, and a spacer as tall
     * as the default content margin.
     */
    private fun buildUserModel(user: MyUser) {
        val title = SocketBridge()
        title.modelId(USER, TITLE)
        title.text(resources.getString(R.string.account_confirmation_title))
        this.add(title)

        val userModel = AccountUserModel()
        userModel.modelId(USER)
        userModel.user(user)
        this.add(userModel)

        val space = SpacingModel()
        space.modelId(USER, SPACING)
        space.height(resources.getDimension(R.dimen.default_content_margin))
        this.add(space)
    }

    /**
     * Adds the ticket log section. An empty list gives the title plus one empty-state row and no
     * spacer; otherwise there is one row per ticket, then a spacer.
     */
    private fun buildTicketModels(list: List<PpvTicketLog>) {
        val title = SocketBridge()
        title.id(PPV, TITLE)
        title.setText(resources.getString(R.string.ppv_ticket_log))
        this.add(title)

        if (list.isEmpty()) {
            val empty = EmptyStateModel()
            empty.id(PPV, EMPTY)
            empty.iconRes(R.drawable.setting_ticket_icon)
            empty.text(resources.getString(R.string.empty_ticket_logs))
            this.add(empty)
        } else {
            list.forEachIndexed { index, ticket ->
                val isLast = index == list.size - 1
                val ticketModel = PpvTicketModel()
                ticketModel.id(PPV, ticket.ticketProduct.id)
                ticketModel.ppv(ticket)
                ticketModel.showStatus(true)
                ticketModel.last(isLast)
                // Only convenience-store payments still in Processing get a click listener; every
                // other ticket row is added without one.
                if (ticket.purchase.payType is PayType.ConvenienceStore
                        && ticket.purchase.status == PurchaseStatus.Processing) {
                    ticketModel.clickListener(TicketClickListener(ticket, isLast, this))
                }
                this.add(ticketModel)
            }

            val space = SpacingModel()
            space.id(PPV, SPACING)
            space.size(resources.getDimension(R.dimen.default_content_margin))
            this.add(space)
        }
    }

    /**
     * Same shape as the ticket section, except every subscription row gets a click listener and no
     * spacer follows the list.
     */
    private fun buildSubsModels(list: List<SubsOrder>) {
        val title = SocketBridge()
        title.modelId(SUBS, TITLE)
        title.text(resources.getString(R.string.subs_order_log))
        this.add(title)

        if (list.isEmpty()) {
            val empty = EmptyStateModel()
            empty.modelId(SUBS, EMPTY)
            empty.icon(R.drawable.setting_membership_icon)
            empty.message(resources.getString(R.string.empty_memberships))
            this.add(empty)
        } else {
            list.forEachIndexed { index, subs ->
                val isLast = index == list.size - 1
                val subsModel = PlaylistDetailViewModel()
                subsModel.modelId(PPV, subs.id)
                subsModel.data(subs)
                subsModel.last(isLast)
                subsModel.clickListener(SubscriptionClickListener(subs, isLast, this))
                this.add(subsModel)
            }
        }
    }

    /**
     * Rebuilt from the latest resource; null data leaves only the header.
     */
    override fun buildModels(data: PagingResource<AccountConfirmationViewData>?) {
        val header = AccountHeaderModel()
        header.id(HEADER)
        this.add(header)

        val listener = this.pagingResourceListener
        // Branches are checked in order, so a resource that is loading with no value shows the
        // loader before the failed check is reached.
        when {
            data == null -> Unit
            data.isLoadingWithoutValue() -> this.addLoadingFull()
            // Its click runs ClickHandler kind 0 on pagingResourceListener, so start() calls
            // listener.retry(); the span override makes the row full width.
            data.isFailed() -> this.add(StringHelper.createWithString("error").run {
                id("error")
                clickListener(ClickHandler(0, listener))
                spanSizeOverride(SpanLookup.EMPTY_LOOKUP)
                this
            })
            else -> data.value?.let {
                buildUserModel(it.user)

                if (it.value != null) {
                    buildTicketModels(it.value!!.ppvTicketLogs)
                    buildSubsModels(it.value!!.subsOrders)

                    val footer = AccountFooterModel()
                    footer.id(FOOTER)
                    // Kind 1 with this controller as target, so a click reaches
                    // listener.onFooterClick().
                    footer.clickListener(ClickHandler(1, this))
                    this.add(footer)
                }

                // Appended while more pages exist; its id includes the view data's hash code, so
                // the id changes when that data does.
                if (data.hasMore) {
                    this.add(LoadingMoreModel().run {
                        id("loadingMore", it.hashCode().toString())
                        spanSizeOverride(SpanLookup.SINGLE_LOOKUP)
                        // Each bind of this row calls stop() on pagingResourceListener.
                        onBind(ModelBoundHandler(it, this@AccountConfirmationController, data, listener, this@AccountConfirmationController))
                        this
                    })
                }
            }
        }
    }

    /**
     * Sends model.data() from the tapped row, not the constructor's ticket, to onTicketClick; the
     * ticket and isLast arguments are not stored.
     */
    class TicketClickListener(
        ticket: PpvTicketLog,
        isLast: Boolean,
        private val controller: AccountConfirmationController
    ) : OnModelClickListener<PpvTicketModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onClick(
            model: PpvTicketModel,
            parentView: DataBindingEpoxyModel.DataBindingHolder,
            clickedView: View,
            position: Int
        ) {
            controller.listener.onTicketClick(model.data())
        }
    }

    /**
     * Sends the tapped row's model.data() to onSubscriptionClick; subs and isLast are not stored.
     */
    class SubscriptionClickListener(
        subs: SubsOrder,
        isLast: Boolean,
        private val controller: AccountConfirmationController
    ) : OnModelClickListener<PlaylistDetailViewModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onClick(
            model: PlaylistDetailViewModel,
            parentView: DataBindingEpoxyModel.DataBindingHolder,
            clickedView: View,
            position: Int
        ) {
            controller.listener.onSubscriptionClick(model.data())
        }
    }

    /**
     * Dispatches on kind: 0 casts target to Startable and calls start(), and 1 casts it to the
     * controller and calls onFooterClick. Any other kind throws IllegalStateException, and a
     * target of the wrong type throws ClassCastException.
     */
    class ClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (kind) {
                0 -> (target as Startable).start()
                1 -> (target as AccountConfirmationController).listener.onFooterClick()
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * Keeps only lifecycle and calls its stop() on every bind of the loading-more row; the other
     * arguments are dropped.
     */
    class ModelBoundHandler(
        private val data: Any,
        owner: Any,
        pagingResource: PagingResource<*>,
        private val lifecycle: Startable,
        controller: AccountConfirmationController
    ) : OnModelBoundListener<LoadingMoreModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onModelBound(
            model: LoadingMoreModel,
            boundObject: DataBindingEpoxyModel.DataBindingHolder,
            position: Int
        ) {
            lifecycle.stop()
        }
    }

    /**
     * Both known kinds make the model span every column of the grid; any other kind throws
     * IllegalStateException.
     */
    class SpanLookup(private val kind: Int) : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = when (kind) {
            0 -> totalSpanCount
            1 -> totalSpanCount
            else -> throw IllegalStateException()
        }

        companion object {
            val EMPTY_LOOKUP = SpanLookup(0)
            val SINGLE_LOOKUP = SpanLookup(1)
        }
    }

    /**
     * Key parts for model ids; section rows join a section key with TITLE, EMPTY, SPACING or an
     * item id.
     */
    companion object {
        private const val HEADER = "header"
        private const val TITLE = "title"
        private const val EMPTY = "empty"
        private const val PPV = "ppv"
        private const val SUBS = "subs"
        private const val USER = "user"
        private const val FOOTER = "footer"
        private const val SPACING = "spacing"
    }
}
