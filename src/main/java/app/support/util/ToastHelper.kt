/*
 * Shows short toasts from any thread by posting them to the main looper.
 */
package app.support.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ToastHelper : KoinComponent {

    /**
     * Koin resolves this on first access, so a Context must be registered before any toast runs.
     */
    val appContext: Context by inject()

    fun showToast(messageId: Int) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(appContext, messageId, Toast.LENGTH_SHORT).show()
        }
    }

    fun show(messageId: Int) = showToast(messageId)

    @JvmStatic
    fun postToast(message: String) {
        Handler(Looper.getMainLooper()).post(ToastRunnable(message))
    }
}
