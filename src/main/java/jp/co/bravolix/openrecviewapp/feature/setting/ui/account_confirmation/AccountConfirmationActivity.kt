/*
 * Shows the account state screen as a list drawn by AccountConfirmationController. bindContent
 * sets up the toolbar and attaches the controller to the recycler. It then observes the view
 * model's data, its error events and the user messages through observer classes built from this
 * activity. Clicks in the list come back through controllerCallbacks. The footer opens a help page
 * through the ShareRouter, a subscription opens a panel for its channel, a ticket opens its
 * series, and retry fetches again.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.account_confirmation

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import app.nav.ContentRouter
import app.nav.FragmentRouter
import app.nav.ShareRouter
import app.base.BaseDataBindingActivity
import app.base.MessageViewModel
import app.subscription.SubsOrder
import app.ppv.PpvTicketLog
import app.accountconfirmation.viewmodel.AccountConfirmationViewModel
import app.accountconfirmation.viewmodel.BindingObserver
import app.accountconfirmation.viewmodel.ControllerDataObserver
import app.accountconfirmation.viewmodel.ErrorObserver
import app.settings.binding.BaseAppBarBinding as AccountConfirmationBinding
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * アカウント状態Activity
 */
class AccountConfirmationActivity : BaseDataBindingActivity<ViewDataBinding>() {

  companion object {
    const val UNSET_FLAG = 0
  }

  override fun getScreenName() = "setting_account_confirmation"
  override val layoutResId = R.layout.activity_account_confirmation

  /**
   * Both view models come from Koin's viewModel delegate, so they are scoped to this activity and
   * survive configuration changes.
   */
  private val viewModel by viewModel<AccountConfirmationViewModel>()
  internal val userViewModel by viewModel<MessageViewModel>()
  private val accountRepository by inject<ShareRouter>()
  private val ticketRepository by inject<FragmentRouter>()
  private val ticketPurchaser by inject<ContentRouter>()

  private val controllerCallbacks = object : AccountConfirmationController.Listener {
    override fun onFooterClick() {
      accountRepository.openUrl(this@AccountConfirmationActivity,
              "https://support.example/hc/ja/categories/203177508")
    }

    override fun onSubscriptionClick(subs: SubsOrder) {
      // Passes null as the third argument of showPanel.
      ticketRepository.showPanel(this@AccountConfirmationActivity, subs.subsChannel, null)
    }

    override fun onTicketClick(ticket: PpvTicketLog) {
      ticketPurchaser.openSeries(this@AccountConfirmationActivity, ticket)
    }

    override fun onRetryClick() {
      viewModel.fetch()
    }
  }

  /**
   * The controller is created lazily, so resources is read only on first use in bindContent, once
   * the activity has its context.
   */
  internal val controller: AccountConfirmationController by lazy {
    AccountConfirmationController(controllerCallbacks, resources)
  }

  override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {

    // The cast assumes the inflated layout's binding is BaseAppBarBinding. Any other binding type
    // throws a ClassCastException here.
    binding as AccountConfirmationBinding

    title = resources.getString(R.string.account_confirmation)
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    binding.recyclerView.setController(controller)

    viewModel.dataLiveData.observe(this, ControllerDataObserver(this))
    viewModel.errorEvent.observeWithTag(this, "AccountConfirmationActivity", ErrorObserver(this))
    userViewModel.message.observe(this, BindingObserver(this, binding))
  }

  /**
   * The Up arrow behaves like Back. Other items return false, so normal menu handling continues
   * for them.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> {
        false
      }
    }
  }
}
