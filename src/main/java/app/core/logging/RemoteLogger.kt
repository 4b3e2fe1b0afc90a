/*
 * Singleton whose warn formats the message with Logger2 and writes it through ResourceReleaser at
 * level W; when isRelease is false nothing is written.
 */
package app.core.logging

import app.support.util.Logger2
import app.support.util.ResourceReleaser

/**
 * Warning lines of the chat socket, written through the app's log output like [Logger2]'s lines:
 * only when isRelease is true, with the calling class (or the tag) and method in front.
 */
object RemoteLogger {
    /**
     * Static field so Java callers can write RemoteLogger.instance.
     */
    @JvmField
    val instance: RemoteLogger = this

    fun warn(message: String, isRelease: Boolean, tag: String?) {
        if (isRelease) {
            ResourceReleaser.log(ResourceReleaser.LogLevel.W, Logger2.formatMessage(message, tag))
        }
    }
}
