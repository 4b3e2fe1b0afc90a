/*
 * Reloads the page currently shown in the binding's WebView when invoked.
 */
package app.webview.binding

import ui.webview.WebViewBindingBase

class ReloadAction(private val binding: WebViewBindingBase) {
    operator fun invoke() {
        binding.webView.reload()
    }
}
