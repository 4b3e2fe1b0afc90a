/*
 * Reacts to the pin player's socket connection state and to the broadcast going off air. Each
 * disconnect that asks for a retry bumps a counter on the connector and, while the counter stays
 * below five, schedules a reconnect three seconds later on the connector's coroutine scope. A
 * successful connection resets the counter. An off-air signal is forwarded to the connector's own
 * listener, and every other callback is ignored.
 */
package app.video.pin

import app.chat.ChatMessage
import app.chat.MemberNoticeChat
import app.chat.RefreshChat
import app.chat.actions.SocketController
import app.support.util.Logger2 as Logger
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem
import jp.co.bravolix.openrecviewapp.legacy.network.model.PermissionItem
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinSocketConnector
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoPinSocketListener(val socket: VideoPinSocketConnector) : SocketController.SocketListener {
    override fun onConnected() {
        Logger.log("onConnected")
        // Resetting here gives each new drop the full retry budget again instead of counting drops
        // across the whole session.
        socket.retryCount = 0
    }

    override fun onDisconnected(retry: Boolean) {
        Logger.log("onDisConnected error:" + retry)
        // A disconnect without retry leaves the counter untouched and schedules nothing.
        if (retry) {
            socket.retryCount += 1
            Logger.log("retryConnect count: " + socket.retryCount)
            // The count is raised before this check, so drops one to four each schedule a
            // reconnect. At the fifth drop the count reaches 5, and no reconnect is scheduled
            // until onConnected resets it.
            if (socket.retryCount < 5) {
                socket.launch {
                    delay(3000L)
                    socket.retryConnect()
                }
            }
        }
    }

    override fun onOffAir() {
        Logger.log("onOffAir")
        socket.listener.onOffAir()
    }

    // The pin player only follows the connection and the end of the broadcast; every other socket
    // event is left to the pin chat view.
    override fun onOnAir() {}
    /**
     * Reports no playback state, so the socket layer always sees position 0 and not playing.
     */
    override fun isPlaying(): Boolean = false
    override fun onMessageBacklog(message: ChatMessageItem) {}
    override fun getPosition(): Long = 0L
    override fun onNotice(message: String) {}
    override fun onError(message: String) {}
    override fun onEvent(message: RefreshChat?) {}
    override fun onStartTime(message: Long) {}
    override fun onPermissions(chatTimeBan: String, title: String, messageQosBan: List<PermissionItem>) {}
    override fun onSeekDone(position: Int) {}
    override fun onMessage(message: ChatMessageItem) {}
    override fun onBufferTime(message: Long) {}
    override fun onProgress(message: Long) {}
    override fun onSystemMessage(message: ChatMessage) {}
    override fun onNotification(message: MemberNoticeChat?) {}
    override fun onComment(message: String) {}
    override fun onSync(message: Long) {}
    override fun onUiClear() {}
    override fun onRange(loadTime: Long, timeSec: Long) {}
    override fun onTitle(message: String) {}
}
