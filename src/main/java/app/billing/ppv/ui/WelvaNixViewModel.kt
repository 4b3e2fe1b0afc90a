/*
 * Backs a pay-per-view WebView screen whose state, navigation commands and loading or error flags
 * all come from one shared delegate. This class adds link routing and page-message handling. URLs
 * outside one site prefix are emitted on navigateToWebView instead of loading in place. Bridge
 * messages reach MessageMapperCallback, which turns them into navigation, an authentication
 * request, a code request for eventId, or closing, so eventId must be set before a
 * purchase-complete message.
 */
package app.billing.ppv.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import webview.bridge.WebMessageBridge
import webview.bridge.WebMessageBridge.BridgeCallback
import app.domain.search.CodeRequester
import app.domain.session.SyncSource
import app.feed.result.TokenRequester
import app.webview.ui.ViewModelDelegate
import app.webview.ui.WebViewModel
import jp.co.bravolix.openrecviewapp.core.webview.model.NavigationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WelvaNixViewModel(
    val oneTimeTokenCreateUseCase: TokenRequester,
    private val ppvTicketOnPurchasedUseCase: CodeRequester,
    val pointBalanceWatchUseCase: SyncSource,
    val messageMapper: WebMessageBridge,
) : ViewModel(), WebViewModel {
    // WebView state and events are shared with the common delegate
    private val webViewModelDelegate = ViewModelDelegate(viewModelScope)

    /**
     * Each flow and LiveData is the delegate's own object, so observers here see exactly what the
     * delegate emits.
     */
    override val refreshFlow: Flow<Unit> = webViewModelDelegate.refreshFlow
    override val backFlow: Flow<Unit> = webViewModelDelegate.backFlow
    override val forwardFlow: Flow<Unit> = webViewModelDelegate.forwardFlow
    override val urlFlow: Flow<String> = webViewModelDelegate.urlFlow
    override val closeFlow: Flow<Unit> = webViewModelDelegate.closeFlow
    override val canGoBack: MutableLiveData<Boolean> = webViewModelDelegate.canGoBack
    override val canGoForward: MutableLiveData<Boolean> = webViewModelDelegate.canGoForward
    override fun getMembershipStatus(): LiveData<Boolean> = webViewModelDelegate.getMembershipStatus()
    override val isLoading: LiveData<Boolean> = webViewModelDelegate.isLoading
    override val errorShown: LiveData<Boolean> = webViewModelDelegate.errorShown

    var isPurchasePending = false

    /**
     * With no replay or buffer, emit suspends until collectors take the value, and an event
     * emitted while nothing collects is dropped.
     */
    private val _navigateToAuthentication: MutableSharedFlow<Unit> = MutableSharedFlow()
    val navigateToAuthentication: Flow<Unit> = _navigateToAuthentication

    private val _navigateToWebView: MutableSharedFlow<NavigationData> = MutableSharedFlow()
    val navigateToWebView: Flow<NavigationData> = _navigateToWebView

    val messageMapperCallback: BridgeCallback = MessageMapperCallback()

    /**
     * Reading this in onPurchased before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventId: String

    override fun shouldOverrideUrl(url: String): Boolean {
        if (url.startsWith("https://www.video-site.example")) return false
        // The emission is launched because this callback cannot suspend, so true is returned
        // before the event is emitted.
        viewModelScope.launch {
            _navigateToWebView.emit(NavigationData(url, false))
        }
        return true
    }

    /** Loads the url in the page. */
    fun load(url: String) = webViewModelDelegate.load(url)

    override fun goBack() {
        webViewModelDelegate.goBack()
    }

    override fun refresh() {
        webViewModelDelegate.refresh()
    }

    override fun close() {
        webViewModelDelegate.close()
    }

    override fun goForward() {
        webViewModelDelegate.goForward()
    }

    override fun finishLoading() {
        webViewModelDelegate.finishLoading()
    }

    override fun showError() {
        webViewModelDelegate.showError()
    }

    override fun retry() {
        webViewModelDelegate.retry()
    }

    inner class MessageMapperCallback : BridgeCallback {
        override fun onNavigate(data: NavigationData) {
            viewModelScope.launch {
                _navigateToWebView.emit(data)
            }
        }

        override fun onPurchase() {
            viewModelScope.launch {
                _navigateToAuthentication.emit(Unit)
            }
        }

        override fun onPurchased() {
            viewModelScope.launch {
                // This runs in viewModelScope, so the request is cancelled if the view model is
                // cleared first.
                ppvTicketOnPurchasedUseCase.requestCode(eventId)
            }
        }

        override fun onClose() {
            // Unlike the other callbacks, this closes directly without launching a coroutine.
            webViewModelDelegate.close()
        }
    }
}
