/*
 * Shows each non-null observed error on the settings screen's root view through
 * AppError.bindViewAction, then clears the activity's pending message.
 */
package app.studio.upload.editor.listeners

import androidx.lifecycle.Observer
import app.error.AppError
import app.ui.binding2.ScrollSettingsBinding
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_editor.UploadEditorActivity

class EditorStateObserver<T>(
    private val activity: UploadEditorActivity,
    private val binding: ScrollSettingsBinding
) : Observer<T> {

    override fun onChanged(e: T) {
        e?.let { throwable ->
            (throwable as AppError).bindViewAction(binding.root)
            activity.messageViewModel.clearMessage()
        }
    }
}
