/*
 * Passes only the first setup result to the callback, even if setup finishes more than once. On a
 * service disconnect it starts a new connection through the wrapper's client, using a fresh
 * listener.
 */
package app.billing.wrapper

import app.support.util.Logger2
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingClientListener(
    private val wrapper: BillingClientWrapperImpl,
    private val callback: (BillingResult) -> Unit
) : BillingClientStateListener {
    private var disconnected: Boolean = false

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // 最初の結果だけを callback に渡し、2回目以降の呼び出しは無視する
        if (disconnected) return
        disconnected = true
        callback(billingResult)
    }

    override fun onBillingServiceDisconnected() {
        Logger2.d("onBillingServiceDisconnected")
        // The reconnect's setup result goes to an empty callback, so it is dropped.
        wrapper.getClient().startConnection(BillingClientListener(wrapper, {  }))
    }
}
