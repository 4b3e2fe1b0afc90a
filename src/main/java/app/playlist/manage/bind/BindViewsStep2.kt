/*
 * Tells the optional callback the dialog was dismissed; a null callback does nothing.
 */
package app.playlist.manage.bind

import app.feature.playlist.manage.DialogCallback

class BindViewsStep2(private val listener: DialogCallback?) {
    fun run() {
        listener?.onDismiss()
    }
}
