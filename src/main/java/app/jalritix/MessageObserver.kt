/*
 * Performs one of three actions for a String event, chosen by index: 0 loads it as a URL in the
 * fragment's WebView, 1 passes it to the page's window.or.postMessage, and 2 shows it in an alert.
 * The owner must be a JalriTixFragment, and other indexes do nothing.
 */
package app.jalritix

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.R
import org.json.JSONObject

internal class MessageObserver<T>(private val index: Int, private val owner: Any) : Observer<T> {
    override fun onChanged(it: T) {
        when (index) {
            0 -> (owner as JalriTixFragment).binding.webView.loadUrl(it as String)
            1 -> (owner as JalriTixFragment).binding.webView.evaluateJavascript(
                // the message is passed as an escaped JavaScript string literal
                "window.or.postMessage(${JSONObject.quote(it as String)});",
                null
            )
            // Because it cannot be cancelled, only OK closes the alert; the button handler is
            // empty because the dialog dismisses itself.
            2 -> AlertDialog.Builder((owner as JalriTixFragment).requireActivity())
                .setTitle(null)
                .setMessage(it as String)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ -> }
                .create()
                .show()
        }
    }
}
