package app.jalritix

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * Receives messages posted by the page's JavaScript and hands them to the
 * view model's message router on the main thread.
 */
internal class WebMessageBridge(val host: JalriTixFragment) {

    /**
     * JavaScript calls arrive on a WebView background thread, so the work is posted to the main
     * looper before it touches the view model.
     */
    @JavascriptInterface
    fun postMessage(message: String?) {
        // A null message from the page is dropped without posting anything.
        message?.let {
            Handler(Looper.getMainLooper()).post {
                val viewModel = host.viewModel
                viewModel.messageRouter.attach(it, viewModel.viewActions)
            }
        }
    }
}
