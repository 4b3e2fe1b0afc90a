/*
 * Opens the cover thumbnail picker tab and disables the tapped view for 500 ms, so repeated taps
 * cannot open it twice.
 */
package app.studio.upload.editor.listeners

import android.view.View
import app.nav.NavigatorActions
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_editor.UploadEditorActivity

class CoverPickClickListener(
    private val view: View,
    private val activity: UploadEditorActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 二重送信防止
        view.isEnabled = false
        // The handler is null while the view is detached; the re-enable is then never posted.
        view.handler?.postDelayed({ view.isEnabled = true }, 500)

        activity.navigatorActions.openTab(activity, 2, NavigatorActions.ThumbnailType.COVER)
    }
}
