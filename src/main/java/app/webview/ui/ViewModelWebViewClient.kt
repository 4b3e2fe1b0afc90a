/*
 * Forwards WebView callbacks to a WebViewModel: the model decides URL overrides, each history
 * update rewrites canGoBack and canGoForward, and a finished page or a main-frame error updates
 * its loading state.
 */
package app.webview.ui

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.booleanOrFalse

open class ViewModelWebViewClient(private val viewModel: WebViewModel) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return viewModel.shouldOverrideUrl(url)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        viewModel.canGoBack.value = view?.canGoBack().booleanOrFalse()
        viewModel.canGoForward.value = view?.canGoForward().booleanOrFalse()
    }

    override fun onPageFinished(view: WebView?, url: String?) = viewModel.finishLoading()

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Errors for subresources such as images are ignored, and only main-frame failures show
        // the error state.
        if (!request?.isForMainFrame.booleanOrFalse()) return
        viewModel.showError()
    }
}
