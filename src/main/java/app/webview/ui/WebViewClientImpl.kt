/*
 * Replaces the base client's URL decision with the AdPermissionHandler looked up from Koin,
 * keeping every other callback of ViewModelWebViewClient.
 */
package app.webview.ui

import android.webkit.WebView
import app.nav.AdPermissionHandler
import org.koin.android.ext.android.get
import jp.co.bravolix.openrecviewapp.core.webview.ui.WebViewActivity

class WebViewClientImpl(
    private val activity: WebViewActivity,
    viewModel: WebViewModel
) : ViewModelWebViewClient(viewModel) {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return activity.get<AdPermissionHandler>().canOpen(activity, url)
    }
}
