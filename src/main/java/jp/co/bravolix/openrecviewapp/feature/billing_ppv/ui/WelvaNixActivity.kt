/*
 * Hosts the ticket-purchase web page for one event. It binds the view model to the layout and sets
 * up the WebView with a client built from that view model, a transparent background and a
 * JavaScript bridge exposed to the page as "android". When the view model's isPurchasePending flag
 * is false, it stores the event id, launches the initial-URL coroutine and refreshes the point
 * balance on every value from the balance use case. All of that work runs in viewModelScope, so it
 * outlives activity recreation. Navigation and dismissal requests from the view model are
 * collected in lifecycleScope on every creation, and back presses go to the view model.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_ppv.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import jp.co.bravolix.openrecviewapp.R
import app.billing.ppv.ui.WelvaNixJsBridge
import app.billing.ppv.ui.WelvaNixViewModel
import app.billing.ppv.ui.refreshPointBalance
import app.billing.ppv.ui.PpvDismissCoroutine
import app.billing.ppv.ui.PpvInitUrlCoroutine
import app.billing.ppv.ui.PpvNavigationCoroutine
import app.base.BaseDataBindingActivity
import app.base.setup
import app.nav.AdPermissionHandler
import app.nav.NavigatorActions
import ui.webview.WebViewBindingBase
import app.webview.ui.ViewModelWebViewClient
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelvaNixActivity : BaseDataBindingActivity<ViewDataBinding>() {
    val viewModel by viewModel<WelvaNixViewModel>()

    val billingDataSourceLazy = inject<AdPermissionHandler>()
    val dataSource by billingDataSourceLazy
    val billingHelperLazy = inject<NavigatorActions>()
    private val billingHelper by billingHelperLazy
    /**
     * Built from the same view model instance that the layout binds to, so page events reported by
     * the client reach that instance.
     */
    private val webViewClient by lazy { ViewModelWebViewClient(viewModel) }

    override fun getScreenName(): String = "detail_ppv"
    override val layoutResId: Int = R.layout.activity_web_view

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast assumes activity_web_view produces a WebViewBindingBase binding and throws
        // ClassCastException otherwise.
        val viewBinding = binding as WebViewBindingBase

        viewBinding.setup(viewModel, this)
        viewBinding.webView.run {
            setup(this@WelvaNixActivity.webViewClient)
            // 背景を透明にする
            setBackgroundColor(Color.TRANSPARENT)
            // JavaScriptInterfaceを登録する
            addJavascriptInterface(WelvaNixJsBridge(this@WelvaNixActivity), "android")
        }
        viewBinding.webViewToolbar.setTitle(getString(R.string.ticket_purchase))

        // A missing event_id becomes an empty string, while a missing movie_id stays null and is
        // passed through as is.
        val eventId = intent.getStringExtra("event_id") ?: ""
        val movieArtifactId: String? = intent.getStringExtra("movie_id")

        // The view model survives configuration changes, so this flag stops a recreated activity
        // from reloading the start URL or adding a second balance collector.
        if (!viewModel.isPurchasePending) {
            viewModel.eventId = eventId
            viewModel.viewModelScope.launch { PpvInitUrlCoroutine(viewModel, eventId, movieArtifactId)() }
            viewModel.pointBalanceWatchUseCase.getValues()
                .onEach { refreshPointBalance(viewModel) }
                .launchIn(viewModel.viewModelScope)

            viewModel.isPurchasePending = true
        }

        // ナビゲーションイベントの監視
        viewModel.navigateToWebView.onEach { PpvNavigationCoroutine(this)(it) }.launchIn(lifecycleScope)

        // 画面へのリクエストの監視
        viewModel.navigateToAuthentication.onEach { PpvDismissCoroutine(this)() }.launchIn(lifecycleScope)
    }

    override fun onBackPressed() {
        // super is not called, so the activity does not finish here and the view model decides
        // what going back means.
        viewModel.goBack()
    }

    /**
     * super is not called, so only the WebView's history is restored from the bundle written in
     * onSaveInstanceState.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        (binding as WebViewBindingBase).webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The WebView state is written into the same bundle after the default activity state.
        super.onSaveInstanceState(outState)
        (binding as WebViewBindingBase).webView.saveState(outState)
    }

    companion object {
        /**
         * movieId may be null, and bindContent then reads it back as null.
         */
        fun start(activity: Activity, eventId: String, movieId: String?) {
            val intent = Intent(activity, WelvaNixActivity::class.java).apply {
                putExtra("event_id", eventId)
                putExtra("movie_id", movieId)
            }
            activity.startActivity(intent)
        }
    }
}
