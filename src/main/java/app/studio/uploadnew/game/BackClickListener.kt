/*
 * Routes a view click to the upload game setting activity's back handling, as if the back key were
 * pressed.
 */
package app.studio.uploadnew.game

import android.view.View
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.game.UploadGameSettingActivity

internal class BackClickListener(private val activity: UploadGameSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
