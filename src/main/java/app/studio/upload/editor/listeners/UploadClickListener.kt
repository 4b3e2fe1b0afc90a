/*
 * Opens the sheet for the current movie and does nothing while movieLiveData holds no value. The
 * tapped view is disabled for 500 ms to absorb repeated taps.
 */
package app.studio.upload.editor.listeners

import android.view.View
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_editor.UploadEditorActivity

class UploadClickListener(
    private val view: View,
    private val activity: UploadEditorActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // タップ暴発を防ぐ
        view.isEnabled = false
        view.handler?.postDelayed({
            view.isEnabled = true
        }, 500)

        activity.viewModel.movieLiveData.value?.let { movie ->
            activity.activityLauncher.openSheet(activity, movie)
        }
    }
}
