/*
 * Static entry point that hands formatting to Logger2's singleton, so formatted lines match those
 * the logger writes itself.
 */
package app.logging.format;

import app.support.util.Logger2;

/**
 * Formats a log line the way the app's logger does: the calling class (or tag), method and line
 * number before the message.
 */
public final class LogFormatter {

    private LogFormatter() {
    }

    public static String format(String message, String tag) {
        return Logger2.INSTANCE.formatMessage(message, tag);
    }
}
