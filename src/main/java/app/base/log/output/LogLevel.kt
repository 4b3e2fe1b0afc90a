/*
 * Each constant's name becomes the prefix of buffered log lines, such as W/ before a warning.
 */
package app.base.log.output

import android.util.Log

/**
 * Log levels of [ResourceReleaser], with their android.util.Log priorities.
 */
enum class LogLevel(val priority: Int) {
    V(Log.VERBOSE),
    D(Log.DEBUG),
    I(Log.INFO),
    W(Log.WARN),
    E(Log.ERROR),
}
