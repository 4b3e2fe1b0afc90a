/*
 * Optionally passes the URL through requestToken, then sends the result to the delegate's load.
 */
package app.webview.ui

import app.base.requestToken

internal suspend fun setup(viewModel: WebViewViewModel, needsToken: Boolean, url: String) {
    val formedUrl = if (needsToken) {
        viewModel.oneTimeTokenCreateUseCase.requestToken(url)
    } else url
    viewModel.core.load(formedUrl)
}
