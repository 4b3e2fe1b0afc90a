/*
 * Declares a Listener for navigation, close, message, reload, loading and dismiss events, plus
 * functions that build a title from SKU details and attach a listener to a channel.
 */
package app.jalritix

import com.android.billingclient.api.SkuDetails
import jp.co.bravolix.openrecviewapp.core.webview.model.NavigationData

interface JalriTixCallbacks {
    interface Listener {
        fun onNavigate(data: NavigationData?)
        fun onClose()
        fun onMessage(message: String?)
        fun onReload()
        fun onLoading()
        fun onDismiss()
    }

    fun getSkuTitle(skuDetails: Map<String, SkuDetails>): String
    fun attach(channel: String, listener: Listener)
}
