/*
 * Formats a tag and message through Logger2 and writes the text at debug, info, verbose or error
 * level via ResourceReleaser. If that output throws ClassNotFoundException, the text goes to
 * standard output instead. info and verbose write only when their debug flag is true.
 */
package app.account

import app.support.util.Logger2
import app.base.log.output.LogLevel
import app.base.log.output.ResourceReleaser

object DebugLog {

    @JvmStatic
    fun debug(tag: String, msg: String) {
        val text = Logger2.format(msg, tag)
        try {
            ResourceReleaser.output(LogLevel.D, text)
        } catch (e: ClassNotFoundException) {
            print(text)
        }
    }

    @JvmStatic
    fun logFile(tag: String, msg: String) = Logger2.logVerbose(msg, true, tag)

    @JvmStatic
    fun info(tag: String, msg: String, debug: Boolean) {
        // The text is formatted even when debug is false, and is then dropped.
        val text = Logger2.format(msg, tag)
        if (debug) {
            try {
                ResourceReleaser.output(LogLevel.I, text)
            } catch (e: ClassNotFoundException) {
                print(text)
            }
        }
    }

    @JvmStatic
    fun reset() = ResourceReleaser.reset()

    @JvmStatic
    fun verbose(tag: String, msg: String, debug: Boolean = true) {
        val text = Logger2.format(msg, tag)
        if (debug) {
            try {
                ResourceReleaser.output(LogLevel.V, text)
            } catch (e: ClassNotFoundException) {
                print(text)
            }
        }
    }

    @JvmStatic
    fun trace(tag: String, msg: String) = verbose(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String) {
        val text = Logger2.format(msg, tag)
        try {
            ResourceReleaser.output(LogLevel.E, text)
        } catch (e: ClassNotFoundException) {
            print(text)
        }
    }
}
