/*
 * Shows a subscription channel's web page in a WebView and connects it to JalriTixViewModel. View
 * model events are observed in onViewCreated and routed to the WebView, dialogs, navigation or
 * billing, mostly through small observers chosen by index. The web client reports page loads and
 * errors back to the view model and hands off URLs outside the site. A purchase runs in three
 * steps: the confirm dialog calls onConfirmed, which posts BillingFlowParams, and the
 * billingFlowParams observer then starts the billing flow. WebView state is saved in onStop and on
 * instance save, then restored when the view is rebuilt.
 */
package app.jalritix

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.billing.wrapper.BillingWrapper
import app.data.repository.SessionRepository
import app.nav.AdPermissionHandler
import app.nav.FragmentRouter
import app.nav.NavigatorActions
import app.base.ActionHandler
import app.base.BaseDataBindingFragment
import app.base.MessageViewModel
import app.base.setup
import app.mobile.client.viewer.feature.billing.databinding.JalriTixBinding
import app.subscription.SubsChannel
import billing.subs.confirm.ui.SubsConfirmDialog
import com.android.billingclient.api.BillingFlowParams
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class JalriTixFragment :
    BaseDataBindingFragment<JalriTixBinding>(),
    SubsConfirmDialog.ConfirmListener,
    ActionHandler {
    override val layoutResId: Int = R.layout.fragment_subs_detail

    /**
     * The view model reads its state from the fragment arguments, so newInstance must set them
     * first; it stores the channel under "extra_subs_channel".
     */
    internal val viewModel: JalriTixViewModel by viewModel(state = { requireArguments() })

    /**
     * Scoped to the activity, so errors and messages posted here are shared beyond this fragment.
     */
    private val errorHandler by sharedViewModel<MessageViewModel>()
    private val purchaseHandler by inject<BillingWrapper>()
    internal val dialogHelper by inject<NavigatorActions>()
    internal val dialogProvider by inject<FragmentRouter>()
    private val navigator by inject<AdPermissionHandler>()
    private val sessionRepository by inject<SessionRepository>()

    /**
     * This is kept on the fragment instance, so it still holds the page state when only the view
     * is rebuilt and savedInstanceState is null.
     */
    private var savedWebState: Bundle? = null

    override fun bindContent(binding: JalriTixBinding, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycle.addObserver(viewModel.lifecycleObserver)
        binding.viewModel = viewModel

        binding.webView.apply {
            // the state kept in onStop wins over the saved instance state
            val webState = savedWebState ?: savedInstanceState
            if (webState != null) {
                restoreState(webState)
            }
            // webClient is a property set when the fragment is constructed, so it already exists
            // when bindContent runs.
            setup(webClient)
            setBackgroundColor(Color.TRANSPARENT)
            // Page scripts reach WebMessageBridge as window.android, and the bridge keeps a
            // reference to this fragment.
            addJavascriptInterface(WebMessageBridge(this@JalriTixFragment), "android")
        }
    }

    override fun onRetry() {
        // The binding can only be used while the fragment is attached, so a retry after detach
        // does nothing.
        if (isAdded) {
            binding.webView.scrollTo(0, 0)
            binding.scrollView.scrollTo(0, 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // the binding may already be gone when the state is saved
        bindingOrNull?.webView?.saveState(outState)
    }

    override fun onStop() {
        super.onStop()
        val state = Bundle()
        // The view still exists in onStop, so the non-null binding is available here, unlike in
        // onSaveInstanceState.
        binding.webView.saveState(state)
        savedWebState = state
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observer indexes: MessageObserver 0 loads a URL, 1 posts a message into the page, 2
        // shows an alert; ReloadObserver 0 reloads, 1 closes, 2 opens the ranking;
        // SubsChannelObserver 0 opens store settings, 1 reports the product.
        viewModel.embedUrlEvent.observe(viewLifecycleOwner, "JalriTixFragment", MessageObserver(0, this))
        viewModel.reloadEvent.observe(viewLifecycleOwner, "JalriTixFragment", ReloadObserver(0, this))
        viewModel.postMessage.observe(viewLifecycleOwner, "JalriTixFragment", MessageObserver(1, this))
        // The dialog is a child of this fragment and reports back through onConfirmed.
        viewModel.confirmEvent.observe(viewLifecycleOwner, "JalriTixFragment", Observer { SubsConfirmDialog().apply { arguments = bundleOf("data" to it) }.show(childFragmentManager, "JalriTixFragment") })
        // This fires when onConfirmed posts new params.
        viewModel.billingFlowParams.observe(viewLifecycleOwner, "JalriTixFragment", Observer { purchaseHandler.launchBillingFlow(requireActivity(), it) })
        viewModel.subsProductEvent.observe(viewLifecycleOwner, "JalriTixFragment", SubsChannelObserver(1, this))
        viewModel.idleEvent.observe(viewLifecycleOwner, "JalriTixFragment", ReloadObserver(1, this))
        viewModel.loadingEvent.observe(viewLifecycleOwner, "JalriTixFragment", ReloadObserver(2, this))
        viewModel.messageEvent.observe(viewLifecycleOwner, "JalriTixFragment", MessageObserver(2, this))
        viewModel.navigateEvent.observe(viewLifecycleOwner, "JalriTixFragment", Observer { navigator.showDialog(requireActivity(), it.url, it.requiredOneTimeToken) })
        viewModel.dismissEvent.observe(viewLifecycleOwner, "JalriTixFragment", SubsChannelObserver(0, this))
        // Null errors are dropped.
        viewModel.errorEvent.observe(viewLifecycleOwner, "JalriTixFragment", Observer { it?.let(errorHandler::postError) })
    }

    /**
     * WebView のコールバック処理
     */
    private val webClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            viewModel.run {
                // Clears the loading and error flags before the suspend handleWebLoaded runs in
                // the view model's scope.
                isLoading.value = false
                errorState.value = false
                viewModelScope.launch { handleWebLoaded() }
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest, e: WebResourceError?) {
            when {
                // Failed images or scripts are ignored; only a main-frame failure shows the
                // message and sets errorOccurred.
                !request.isForMainFrame -> Unit
                else -> {
                    errorHandler.postMessage(resources.getString(R.string.message_error_unknown))
                    viewModel.errorOccurred.value = true
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = when {
            !isSiteUrl(url) -> {
                viewModel.viewModelScope.launch { viewModel.shouldOverrideUrlLoading(url) }
                true
            }
            else -> false
        }

        private fun isSiteUrl(url: String): Boolean {
            val uri = Uri.parse(url)
            // The scheme and host can be null; Kotlin's nullable equals then returns false, so
            // such URLs are treated as outside the site.
            return uri.scheme.equals("https", ignoreCase = true) &&
                uri.host.equals("www.video.example", ignoreCase = true)
        }
    }

    internal companion object {
        internal fun newInstance(subsChannel: SubsChannel): JalriTixFragment = JalriTixFragment().apply { arguments = bundleOf("extra_subs_channel" to subsChannel) }
    }

    override fun onConfirmed() {
        // Without SKU details no purchase can start, so the view model is told of an error
        // instead.
        val skuDetails = viewModel.skuDetails
        if (skuDetails != null) {
            // Null when nobody is signed in; then the builder keeps its unset account id.
            val accountId = sessionRepository.getCurrentStatus()?.channelId
            // Setting this value triggers the billingFlowParams observer registered in
            // onViewCreated, which launches the purchase.
            viewModel.billingFlowParams.value = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .apply { accountId?.let(::setObfuscatedAccountId) }
                .build()
        } else {
            viewModel.processError(null)
        }
    }
}
