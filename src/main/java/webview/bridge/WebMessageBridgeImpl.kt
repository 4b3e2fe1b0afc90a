/*
 * Handles web messages by passing them to CommonMessageMapper with an adapter that turns its
 * callbacks into BridgeCallback calls. Navigation is forwarded as is. Feature messages are matched
 * by feature and method strings, and any pair not listed is dropped without a callback.
 */
package webview.bridge

import app.webview.bridge.CommonMessageMapper
import jp.co.bravolix.openrecviewapp.core.webview.model.NavigationData

/**
 * WebMessageBridge の実際の実装
 * CommonMessageMapper を使用してメッセージを BridgeCallback に振り分ける
 */
class WebMessageBridgeImpl(
    private val commonMessageMapper: CommonMessageMapper
) : WebMessageBridge {

    override fun handleMessage(message: String, callback: WebMessageBridge.BridgeCallback) {
        // A new adapter wraps the given callback on each call, so messages never share callback
        // state.
        val commonCallback = CallbackAdapter(callback)
        commonMessageMapper.dispatch(message, commonCallback)
    }

    /**
     * CommonMessageCallbackをBridgeCallbackに変換するアダプター
     */
    private class CallbackAdapter(
        private val callback: WebMessageBridge.BridgeCallback
    ) : CommonMessageMapper.CommonMessageCallback {

        override fun onNavigate(data: NavigationData) {
            callback.onNavigate(data)
        }

        /**
         * Example: ("ppv", "purchased") calls onPurchased, ("ppv", "close") calls onClose and
         * ("point", "purchase") calls onPurchase, while ("point", "close") calls nothing;
         * messageJson is not passed on.
         */
        override fun onFeatureMessage(feature: String, method: String, messageJson: String) {
            // feature と method に応じてコールバックを呼び分ける
            when (feature) {
                "ppv" -> {
                    when (method) {
                        "purchased" -> callback.onPurchased()
                        "close" -> callback.onClose()
                    }
                }
                "point" -> {
                    if (method == "purchase") {
                        callback.onPurchase()
                    }
                }
            }
        }
    }
}
