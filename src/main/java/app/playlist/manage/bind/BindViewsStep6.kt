/*
 * Tells the optional callback the dialog was confirmed; a null callback does nothing.
 */
package app.playlist.manage.bind

import app.feature.playlist.manage.DialogCallback

class BindViewsStep6(private val listener: DialogCallback?) {
    fun run() {
        listener?.onConfirm()
    }
}
