/*
 * Shows a settings screen that lists ticket logs and memberships in a refreshable recycler, with
 * the rows drawn by ManageTicketSubsController. bindContent connects the ListBinding to
 * ManageTicketSubsViewModel, attaches the controller's adapter and sets up the toolbar. It then
 * registers observers for the tickets LiveData, the error flow and the MessageViewModel message,
 * all tied to this activity's lifecycle. Row clicks and retries come back through the Listener
 * object, which forwards them to the injected routers or restarts loading on the view model's
 * scope.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.ticket_subs

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.subscription.Membership
import app.ppv.PpvTicketLog
import e.a.a.a.a.d.a.ticketsubs.ManageTicketSubsBindingObserver
import e.a.a.a.a.d.a.ticketsubs.ManageTicketSubsRetryCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import e.a.a.a.a.d.a.ticketsubs.ManageTicketSubsDataObserver
import e.a.a.a.a.d.a.ticketsubs.ManageTicketSubsErrorCoroutine
import e.a.a.a.a.d.a.ticketsubs.ManageTicketSubsViewModel
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.ui.binding4.ListBinding
import app.nav.ContentRouter
import app.nav.FragmentRouter
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageTicketSubsActivity : BaseDataBindingActivity<ViewDataBinding>() {
    override fun getScreenName(): String = "setting_tikect_subs"

    override val layoutResId get() = R.layout.activity_refreshable_linear_recyclerview

    internal val membershipViewModel: MessageViewModel by viewModel()

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast assumes the layout inflates to a ListBinding; any other binding type throws a
        // ClassCastException here.
        binding as ListBinding

        binding.setViewModel(getViewModel())

        val recycler = binding.recycler
        // Reading controller here is its first access, so the lazy block creates it at this point
        // with the activity's resources and listener.
        recycler.adapter = controller.adapter

        val toolbar = binding.toolbar
        setTitle(resources.getString(R.string.manage_ticket_subs))
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }

        getViewModel().ticketsLiveData.observe(this, ManageTicketSubsDataObserver(this))
        // Each emitted error goes to a new ManageTicketSubsErrorCoroutine, and collection stops
        // when lifecycleScope is cancelled on destroy.
        getViewModel().errorFlow.onEach { ManageTicketSubsErrorCoroutine(this)(it) }.launchIn(lifecycleScope)

        membershipViewModel.message.observe(this, ManageTicketSubsBindingObserver(this, binding))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in bindContent behaves like back; any other item returns false
            // so other handlers can still see it.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    private val ticketSubsViewModel: ManageTicketSubsViewModel by viewModel()
    fun getViewModel() = ticketSubsViewModel

    private val ticketNavigator: FragmentRouter by inject()
    private val membershipNavigator: ContentRouter by inject()

    /**
     * The listener is declared before the lazy controller, and bindContent runs after
     * construction, so the listener is already set when the controller captures it.
     */
    private val listener = object : ManageTicketSubsController.Listener {
        override fun onTicketClicked(ticket: PpvTicketLog) {
            membershipNavigator.openSeries(this@ManageTicketSubsActivity, ticket)
        }

        override fun onMembershipClicked(membership: Membership) {
            ticketNavigator.hidePanel(this@ManageTicketSubsActivity, membership)
        }

        override fun start() {
            // The retry runs on viewModelScope, so it is bound to the view model's lifetime rather
            // than the activity's.
            getViewModel().viewModelScope.launch { ManageTicketSubsRetryCoroutine(getViewModel())() }
        }
    }

    internal val controller by lazy { ManageTicketSubsController(resources, listener) }

    companion object {
        const val NO_ID = 0
    }
}
