/*
 * Forwards to the logging module's object of the same name.
 */
package app.util

/**
 * Flushes the app's buffered log lines to the log file (see [app.base.log.output.ResourceReleaser]).
 */
object ResourceReleaser {
    fun release() {
        app.base.log.output.ResourceReleaser.release()
    }
}
