/*
 * Shows a dialog each time the observed event fires, saying the title change was refused. OK only
 * dismisses it. The details button hands this observer to RetryDialogListener, which reads the
 * internal activity field to open settings.
 */
package app.studio.upload.editor.listeners

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_editor.UploadEditorActivity

class ChangeTitleErrorObserver(internal val activity: UploadEditorActivity) :
    Observer<Unit?> {

    override fun onChanged(responseUnit: Unit?) {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.title_change_game_title_ng))
            .setMessage(activity.getString(R.string.message_change_game_title_ng))
            .setCancelable(true)
            .setPositiveButton(R.string.ok, OkDialogListener)
            .setNegativeButton(R.string.click_here_for_details, RetryDialogListener(this))
            .create()
        dialog.show()
    }
}
