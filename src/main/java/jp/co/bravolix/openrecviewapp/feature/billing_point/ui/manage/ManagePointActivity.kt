/*
 * Runs the point-management screen by wiring a view model, an Epoxy controller and help navigation
 * together. bindContent reads the launch flag into the view model, binds the view model and
 * controller to the layout, then subscribes to the view model's outputs. Controller callbacks
 * launch coroutine objects in the view model's scope, and help links go through HelpNavigator. The
 * two request flows are collected in lifecycleScope, one opening a charge dialog and one finishing
 * the activity.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_point.ui.manage

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import app.help.navigation.HelpNavigator
import app.help.navigation.HelpNavigatorImpl
import app.calvodex.viewmodel.ChargeDialogCoroutine
import app.calvodex.viewmodel.FinishActivityCoroutine
import app.calvodex.viewmodel.HandleChargeClickCoroutine
import app.calvodex.viewmodel.LoadMoreCoroutine
import app.calvodex.viewmodel.ManagePointRetryCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.calvodex.viewmodel.ManagePointDataObserver
import app.calvodex.viewmodel.ManagePointViewModel
import app.base.BaseDataBindingActivity
import app.ui.binding4.ListBinding
import app.nav.InfoRouter
import app.nav.NavigatorActions
import app.nav.ShareRouter
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManagePointActivity : BaseDataBindingActivity<ListBinding>() {
  private val screenName: String = "point_history"

  private val layoutId: Int = R.layout.activity_refreshable_linear_recyclerview

  private val viewModel: ManagePointViewModel by viewModel()

  private val billingRepository: InfoRouter by inject()

  private val chargeRepository: ShareRouter by inject()

  internal val historyRepository: NavigatorActions by inject()

  /**
   * Must stay below the two injected routers: property initializers run top to bottom, so reading
   * a delegate that is declared later would fail during construction.
   */
  private val helpNavigator: HelpNavigator =
      HelpNavigatorImpl(this, billingRepository, chargeRepository)

  /**
   * Charge, load-more and retry work runs in viewModelScope rather than lifecycleScope, so it is
   * tied to the view model's lifetime and not to this activity instance.
   */
  private val listener: ManagePointController.Listener = object : ManagePointController.Listener {
    override fun onChargeClick() {
      viewModel.viewModelScope.launch { HandleChargeClickCoroutine(viewModel)() }
    }

    override fun stop() {
      // The controller calls stop() when its loading-more row is bound, so this drives paging.
      viewModel.viewModelScope.launch { LoadMoreCoroutine(viewModel)() }
    }

    override fun start() {
      // start() is wired to the retry button of the controller's error row.
      viewModel.viewModelScope.launch { ManagePointRetryCoroutine(viewModel)() }
    }

    override fun openLawInfo() {
      helpNavigator.openLawInfo()
    }

    override fun openLicenseScreen() {
      helpNavigator.openLicenseScreen()
    }

    override fun openCurrencyInfo() {
      helpNavigator.openCurrencyInfo()
    }

    override fun openSupportRequest() {
      helpNavigator.openSupportRequest()
    }

    override fun openLawInfoSecondary() {
      helpNavigator.openLawInfoSecondary()
    }
  }

  /**
   * Lazy because resources cannot be read while the activity is still being constructed; it is
   * first touched in bindContent.
   */
  internal val controller: ManagePointController by lazy {
    ManagePointController(resources, listener)
  }

  override fun getScreenName(): String = screenName

  override val layoutResId: Int get() = layoutId

  override fun bindContent(binding: ListBinding, savedInstanceState: Bundle?) {
    // The flag is false when the extra is absent.
    val launchFromCharge: Boolean = intent.getBooleanExtra("launch_from_charge", false)

    val currentViewModel: ManagePointViewModel = viewModel
    // Set before binding and observing, so the first data the screen handles already sees this
    // mode.
    currentViewModel.isChargeMode = launchFromCharge

    binding.setViewModel(viewModel)

    title =
        resources.getString(R.string.point_management)

    setSupportActionBar(binding.toolbar)

    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    binding.recycler.setController(controller)

    // The observer is tied to this activity's lifecycle and only receives updates while the
    // activity is at least started.
    viewModel.viewData.observe(this, ManagePointDataObserver(this))

    // The emitted value is ignored: each emission runs ChargeDialogCoroutine, and collection stops
    // when the activity is destroyed.
    viewModel.requestsFlow.onEach { ChargeDialogCoroutine(this)() }.launchIn(lifecycleScope)

    // Each emission runs FinishActivityCoroutine.
    viewModel.chargeRequestsFlow.onEach { FinishActivityCoroutine(this)() }.launchIn(lifecycleScope)
  }

  /**
   * The toolbar up arrow behaves like back; any other item returns false and is left to default
   * handling.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }

      else -> false
    }
  }

  companion object {
    const val DEFAULT_INDEX: Int = 0
  }
}
