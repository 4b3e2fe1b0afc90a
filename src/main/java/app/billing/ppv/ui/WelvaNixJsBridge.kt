/*
 * Relays non-null postMessage strings from page script to the view model's message mapper.
 */
package app.billing.ppv.ui

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import jp.co.bravolix.openrecviewapp.feature.billing_ppv.ui.WelvaNixActivity

class WelvaNixJsBridge(
    private val activity: WelvaNixActivity
) {

    @JavascriptInterface
    fun postMessage(message: String?) {
        if (message != null) {
            // JavascriptInterface methods are not called on the main thread, so the mapper and
            // callback are read and used only inside this posted block.
            Handler(Looper.getMainLooper()).post {
                val messageMapper = activity.viewModel.messageMapper
                val callback = activity.viewModel.messageMapperCallback

                messageMapper.handleMessage(message, callback)
            }
        }
    }
}
