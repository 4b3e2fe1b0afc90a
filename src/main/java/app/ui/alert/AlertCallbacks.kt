/*
 * Callbacks for changes to an alert's title, message and loading state, and for closing it.
 */
package app.ui.alert

interface AlertCallbacks {
    fun onTitleChanged(title: String)

    fun onClose()

    fun onLoadingChanged()

    fun onMessageChanged(message: String)
}
