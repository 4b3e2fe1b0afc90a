/*
 * Shows a caution dialog with a game's license warning for each emitted game. Its only button
 * closes the whole screen through FinishActivityListener, which reads the activity from this
 * observer.
 */
package app.studio.uploadnew.game

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.base.getStringRes
import app.movie.upload.CastGame
import e.a.a.a.a.c.media.show
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.game.UploadGameSettingActivity

internal class GameErrorObserver<T>(val activity: UploadGameSettingActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val errorGame = t as CastGame
        AlertDialog
            .Builder(activity)
            .setTitle(getStringRes(R.string.caution))
            .setMessage(errorGame.licenseWarningMessage)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, FinishActivityListener(this))
            .create()
            .show(activity)
    }
}
