package app.video.pin

import app.chat.actions.SocketController
import app.support.util.Logger2 as Logger
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinSocketConnector
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoPinSocketListener(val socket: VideoPinSocketConnector) : SocketController.SocketListener {
    override fun onConnected() {
        Logger.log("onConnected")
        socket.retryCount = 0
    }

    override fun onDisconnected(retry: Boolean) {
        Logger.log("onDisConnected error:" + retry)
        if (retry) {
            socket.retryCount += 1
            Logger.log("retryConnect count: " + socket.retryCount)
            // Counts one per disconnect that asks for a retry, allowing four attempts; onConnected
            // resets the count to zero.
            if (socket.retryCount < 5) {
                socket.launch {
                    // Waits three seconds before each reconnect, launched in the connector's own
                    // coroutine scope.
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
}
