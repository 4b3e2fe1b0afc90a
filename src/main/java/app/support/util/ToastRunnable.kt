/*
 * Shows its message as a short toast through ToastHelper's Context when run.
 */
package app.support.util

import android.widget.Toast

class ToastRunnable(val message: String) : Runnable {
    override fun run() {
        Toast.makeText(ToastHelper.appContext, message, Toast.LENGTH_SHORT).show()
    }
}
