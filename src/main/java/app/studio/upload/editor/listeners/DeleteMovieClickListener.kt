/*
 * Asks the user to confirm deleting the movie. On OK, it launches the view model's deleteMovie in
 * viewModelScope, so the work is not tied to the dialog and is cancelled with the view model. The
 * tapped view is disabled for 500 ms to absorb repeated taps.
 */
package app.studio.upload.editor.listeners

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_editor.UploadEditorActivity
import kotlinx.coroutines.launch

class DeleteMovieClickListener(
    private val view: View,
    private val activity: UploadEditorActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // タップ暴発を防ぐ
        view.isEnabled = false
        view.handler?.postDelayed({
            view.isEnabled = true
        }, 500)

        val text = activity.resources.getString(R.string.message_delete_movie)
        val dialog = AlertDialog.Builder(activity).setTitle(null)
            .setMessage(text)
            .setCancelable(true)
            .setPositiveButton(R.string.ok)  { _, _ ->
                val viewModel = activity.viewModel
                // viewModelScope runs on the main dispatcher, so deleteMovie can set LiveData
                // values directly through value.
                viewModel.viewModelScope.launch {
                    viewModel.deleteMovie()
                }
            }
            .setNegativeButton(R.string.cancel, CancelDialogListener())
            .create()
        dialog.show()
    }

    private class CancelDialogListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) = Unit
    }
}
