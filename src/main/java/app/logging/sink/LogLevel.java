/*
 * Maps each sink level to the output layer's level. Only WARN exists, and it maps to W.
 */
package app.logging.sink;

/**
 * Severity of a line written through {@link LogWriter}.
 */
public enum LogLevel {
    WARN(app.base.log.output.LogLevel.W);

    public final app.base.log.output.LogLevel outputLevel;

    LogLevel(app.base.log.output.LogLevel outputLevel) {
        this.outputLevel = outputLevel;
    }
}
