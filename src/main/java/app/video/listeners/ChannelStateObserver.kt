/*
 * Each emission starts LoginActivity from the player with a plain intent and no extras. Every
 * emission starts another activity.
 */
package app.video.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity

/**
 * Opens the login screen when following the movie's channel needs a signed-in user.
 */
class ChannelStateObserver(private val activity: VideoPlayerActivity) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }
}
