/*
 * Turns a throwable into its full stack trace text and hands it to Logger2 as one error entry.
 */
package app.common.util

import app.support.util.Logger2

/**
 * Records an unexpected exception, with its stack trace, in the app's error log.
 */
object CrashReporter {
    fun recordException(throwable: Throwable) {
        Logger2.logError(throwable.stackTraceToString())
    }
}
