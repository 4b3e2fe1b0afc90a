/*
 * Contract for reacting to a dialog's dismiss, confirm and cancel outcomes.
 */
package app.feature.playlist.manage

interface DialogCallback {
    fun onDismiss()
    fun onConfirm()
    fun onCancel()
}
