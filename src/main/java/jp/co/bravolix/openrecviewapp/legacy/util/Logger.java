/*
 * Six static entry points, each forwarding message, true and tag to Logger2.INSTANCE. d, debug and
 * log make the same debug call, so which one a screen uses makes no difference to the output.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import app.support.util.Logger2;

/**
 * Tagged logging for the legacy screens. Logger2 formats and writes each line and skips the frames
 * of this class when it looks for the caller. Warnings go out at the error level.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Logger2.INSTANCE.logDebug(message, true, tag);
    }

    public static void debug(String tag, String message) {
        Logger2.INSTANCE.logDebug(message, true, tag);
    }

    public static void log(String tag, String message) {
        Logger2.INSTANCE.logDebug(message, true, tag);
    }

    public static void info(String tag, String message) {
        Logger2.INSTANCE.logInfo(message, true, tag);
    }

    public static void warn(String tag, String message) {
        // This is the same call as error, so warnings and errors cannot be told apart by level in
        // the output.
        Logger2.INSTANCE.logError(message, true, tag);
    }

    public static void error(String tag, String message) {
        Logger2.INSTANCE.logError(message, true, tag);
    }
}
