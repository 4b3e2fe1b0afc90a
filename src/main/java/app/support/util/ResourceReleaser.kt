/*
 * Forwards log text at one of five levels to the app.base log output.
 */
package app.support.util

import app.base.log.output.ResourceReleaser as LogOutput

/**
 * Log sink of [Logger2]; writes through the app's log output.
 */
object ResourceReleaser {
    /**
     * Each constant wraps the app.base level of the same name, so callers need not import that
     * package.
     */
    enum class LogLevel(val level: app.base.log.output.LogLevel) {
        V(app.base.log.output.LogLevel.V),
        D(app.base.log.output.LogLevel.D),
        I(app.base.log.output.LogLevel.I),
        W(app.base.log.output.LogLevel.W),
        E(app.base.log.output.LogLevel.E),
    }

    fun log(level: LogLevel, text: String) {
        // level.level unwraps the constant into the level type that the output takes.
        LogOutput.output(level.level, text)
    }
}
