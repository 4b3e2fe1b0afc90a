/*
 * Declares tracking a VideoItem together with a changed flag, a suspending notified setter, and a
 * nullable selected SocketSetting.
 */
package app.feed.settings

import app.chat.model.VideoItem
import app.settings.general.SocketSetting

interface GameTracker {
    fun track(video: VideoItem, hasChanged: Boolean)
    suspend fun setNotified(notified: Boolean)
    val selectedGame: SocketSetting?
}
