/*
 * Moves the bound WebView one step forward in its history.
 */
package app.webview.binding

import ui.webview.WebViewBindingBase

class GoForwardAction(private val binding: WebViewBindingBase) {
    operator fun invoke() {
        binding.webView.goForward()
    }
}
