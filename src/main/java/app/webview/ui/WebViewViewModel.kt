/*
 * An Android ViewModel that exposes a ViewModelDelegate through the WebViewModel interface, so
 * each property and command is the delegate's own, and adds URL setup that can be token-aware.
 */
package app.webview.ui

import app.feed.result.TokenRequester
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class WebViewViewModel(val oneTimeTokenCreateUseCase: TokenRequester) : ViewModel(), WebViewModel {
    /**
     * Built on this ViewModel's scope, so pending emits are cancelled when the ViewModel is
     * cleared.
     */
    val core = ViewModelDelegate(this.viewModelScope)
    override val backFlow = core.backFlow
    override val forwardFlow = core.forwardFlow
    override val closeFlow = core.closeFlow
    override val urlFlow = core.urlFlow
    override val refreshFlow = core.refreshFlow
    override val canGoBack = core.canGoBack
    override val canGoForward = core.canGoForward
    val refreshing = core.refreshing
    override fun getMembershipStatus() = core.getMembershipStatus()
    override val errorShown = core.errorShown
    override val isLoading = core.isLoading

    override fun goBack() = core.goBack()
    override fun goForward() = core.goForward()
    override fun refresh() = core.refresh()
    override fun retry() = core.retry()
    override fun finishLoading() = core.finishLoading()
    override fun close() = core.close()
    override fun showError() = core.showError()
    override fun shouldOverrideUrl(url: String) = false

    /** Loads url, through a one-time login token URL when requireLogin is set. */
    fun setup(url: String, requireLogin: Boolean) {
        // The top-level setup takes the flag before the URL, so the arguments are swapped here to
        // match.
        viewModelScope.launch { setup(this@WebViewViewModel, requireLogin, url) }
    }

    /**
     * Same as goBack: with no back history it closes the screen.
     */
    fun back() = goBack()
}
