/*
 * Opens settings through the activity's stateRouter when the details button of the title-error
 * dialog is pressed.
 */
package app.studio.upload.editor.listeners

import android.content.DialogInterface

class RetryDialogListener(private val observer: ChangeTitleErrorObserver) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        observer.activity.stateRouter.openSettings(observer.activity)
    }
}
