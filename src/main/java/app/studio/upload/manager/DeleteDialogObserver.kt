/*
 * Shows a delete confirmation dialog for each emitted movie. The dialog has no title and can be
 * dismissed with back. Its OK button passes this observer and the movie to DeleteConfirmListener,
 * which reaches the view model through the activity; Cancel does nothing.
 */
package app.studio.upload.manager

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.movie.upload.MyUploadedMovie
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager.UploadManagerActivity

class DeleteDialogObserver(val activity: UploadManagerActivity) : Observer<Any?> {

    override fun onChanged(m: Any?) {
        AlertDialog.Builder(activity).apply {
            setTitle(null)
            setMessage(activity.resources.getString(R.string.message_delete_movie))
            setCancelable(true)
            setPositiveButton(R.string.ok, DeleteConfirmListener(this@DeleteDialogObserver, m as MyUploadedMovie))
            setNegativeButton(R.string.cancel, CancelClickListener())
        }.create().show()
    }

}
