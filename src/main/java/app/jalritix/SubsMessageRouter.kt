/*
 * Translates messages from the web page into listener calls and builds the registration message
 * sent back to it. attach hands the raw string to the CommonMessageMapper, which calls back with
 * either navigation data or a feature, method and payload. Only the subscription feature is acted
 * on, and each known method maps to one listener call. getSkuTitle serializes the SKU details map
 * into a subscription register message.
 */
package app.jalritix

import app.webview.bridge.CommonMessageMapper
import com.android.billingclient.api.SkuDetails
import jp.co.bravolix.openrecviewapp.core.webview.model.Message
import jp.co.bravolix.openrecviewapp.core.webview.model.NavigationData
import jp.co.bravolix.openrecviewapp.feature.billing_subs.web.SubsPurchaseData
import jp.co.bravolix.openrecviewapp.feature.billing_subs.web.SubsRegisterData

class SubsMessageRouter(
    val mapper: CommonMessageMapper
) : JalriTixCallbacks {

    override fun attach(message: String, callback: JalriTixCallbacks.Listener) {
        mapper.dispatch(message, object : CommonMessageMapper.CommonMessageCallback {
            override fun onNavigate(data: NavigationData) {
                callback.onNavigate(data)
            }

            override fun onFeatureMessage(
                feature: String,
                method: String,
                message: String
            ) {
                // Features other than subscription, and unknown methods, are dropped without any
                // callback.
                when (feature) {
                    "subscription" -> {
                        when (method) {
                            "restore" -> {
                                // Method and callback names differ: restore calls onReload, while
                                // refresh below calls onLoading.
                                callback.onReload()
                            }

                            "refresh" -> {
                                callback.onLoading()
                            }

                            "purchase" -> {
                                // The payload is read as SubsPurchaseData. If the result, its data
                                // or the product id is null, nothing is sent; otherwise the
                                // product id goes to onMessage.
                                mapper.deserialize<SubsPurchaseData>(message, SubsPurchaseData::class)?.data?.let { data ->
                                    data.subsProductId?.let {
                                        callback.onMessage(it)
                                    }
                                }
                            }

                            "stop" -> {
                                // stop calls onDismiss, and resume below calls onClose.
                                callback.onDismiss()
                            }

                            "resume" -> {
                                callback.onClose()
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
        })
    }

    override fun getSkuTitle(data: Map<String, SkuDetails>) : String {
        val message =
            Message(
                feature = "subscription",
                method = "register",
                data = SubsRegisterData.from(data)
            )
        // SubsRegisterData is passed as the payload type, matching the data built from the map
        // above.
        return mapper.serialize(message, SubsRegisterData::class)
    }

}
