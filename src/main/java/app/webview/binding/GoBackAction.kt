/*
 * Moves the bound WebView one step back in its history.
 */
package app.webview.binding

import ui.webview.WebViewBindingBase

class GoBackAction(private val binding: WebViewBindingBase) {
    operator fun invoke() {
        binding.webView.goBack()
    }
}
