/*
 * Loads the given URL into the WebView held by the binding.
 */
package app.webview.binding

import ui.webview.WebViewBindingBase

class LoadUrlAction(private val binding: WebViewBindingBase) {
    operator fun invoke(url: String) {
        binding.webView.loadUrl(url)
    }
}
