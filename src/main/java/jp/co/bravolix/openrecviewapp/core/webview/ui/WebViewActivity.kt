/*
 * Hosts a web page in a data-bound screen: start packs a title resource, a URL and a login flag
 * into the launching intent, and bindContent reads them back. bindContent wires the binding and
 * the WebView client to the shared WebViewViewModel, sets the toolbar title and, on a fresh launch
 * only, hands the URL and flag to the view model. Back presses go to the view model. The WebView's
 * own history is written to and read back from the instance-state bundle across recreation.
 */
package jp.co.bravolix.openrecviewapp.core.webview.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import app.base.BaseDataBindingActivity
import app.base.setup
import app.nav.AdPermissionHandler
import ui.webview.WebViewBindingBase
import app.webview.ui.WebViewClientImpl
import app.webview.ui.WebViewViewModel
import jp.co.bravolix.openrecviewapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewActivity : BaseDataBindingActivity<ViewDataBinding>() {

    override val layoutResId: Int = R.layout.activity_web_view

    private val viewModel: WebViewViewModel by viewModel()
    private val appService: AdPermissionHandler by inject()
    /**
     * Lazy, so the intent is read only after the activity exists; the resource id is the one start
     * put in.
     */
    private val title: String by lazy {
        getString(intent.getIntExtra(ARG_KEY_TITLE_RES, 0))
    }

    private val webViewClient: WebViewClientImpl by lazy {
        WebViewClientImpl(this, viewModel)
    }

    override fun bindContent(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val dataBinding = binding as WebViewBindingBase
        dataBinding.setup(viewModel, this)

        dataBinding.webView.setup(webViewClient)
        dataBinding.webViewToolbar.setTitle(title)

        // On recreation the view model keeps its state and the WebView is restored from the
        // bundle, so setup runs only on first creation.
        if (savedInstanceState == null) {
            val webUrl = intent.getStringExtra(ARG_KEY_URL).orEmpty()
            val requireLogin = intent.getBooleanExtra(ARG_KEY_REQUIRE_LOGIN, false)
            viewModel.setup(webUrl, requireLogin)
        }
    }

    /**
     * Back is handed to the view model instead of super, so the activity does not finish itself
     * here.
     */
    override fun onBackPressed() {
        viewModel.back()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val dataBinding = binding as WebViewBindingBase
        dataBinding.webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super<BaseDataBindingActivity>.onSaveInstanceState(outState)
        val dataBinding = binding as WebViewBindingBase
        dataBinding.webView.saveState(outState)
    }

    companion object {
        private const val ARG_KEY_TITLE_RES = "title_res"
        private const val ARG_KEY_URL = "url"
        private const val ARG_KEY_REQUIRE_LOGIN = "require_login_key"

        /**
         * The only place these extras are written, so callers should launch through it to supply
         * all three.
         */
        fun start(activity: Activity, @StringRes titleRes: Int, url: String, requireLogin: Boolean) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(ARG_KEY_TITLE_RES, titleRes)
            intent.putExtra(ARG_KEY_URL, url)
            intent.putExtra(ARG_KEY_REQUIRE_LOGIN, requireLogin)
            activity.startActivity(intent)
        }
    }
}
