/*
 * Static entry point that hands a line to ResourceReleaser's singleton at the output level mapped
 * from the given LogLevel. No formatting or filtering happens here.
 */
package app.logging.sink;

import app.base.log.output.ResourceReleaser;

/**
 * Writes formatted lines to the app's log sink (logcat and the log file a defect report attaches).
 */
public final class LogWriter {

    private LogWriter() {
    }

    /**
     * Callers fall back to standard output when the sink's class cannot be loaded, hence the
     * declared exception.
     */
    public static void write(LogLevel level, String text) throws ClassNotFoundException {
        ResourceReleaser.INSTANCE.output(level.outputLevel, text);
    }
}
