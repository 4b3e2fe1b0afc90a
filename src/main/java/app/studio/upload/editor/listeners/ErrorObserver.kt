/*
 * Forwards each emitted throwable to the activity's message view model through postError.
 */
package app.studio.upload.editor.listeners

import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_editor.UploadEditorActivity

class ErrorObserver(private val activity: UploadEditorActivity) :
    Observer<Throwable> {

    override fun onChanged(e: Throwable) {
        activity.messageViewModel.postError(e)
    }
}
