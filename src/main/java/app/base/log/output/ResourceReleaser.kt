/*
 * The deque is the only shared state, and every read or change of it is synchronized on the deque
 * itself, so output and release can interleave across threads.
 */
package app.base.log.output

import android.util.Log
import app.legacy.observer.AppContext
import java.io.File

/**
 * The app's log sink. Each line goes to logcat and into a buffer; [release] appends the buffer to
 * the log file in the app's files directory, which a defect report attaches. [reset] empties both.
 */
object ResourceReleaser {
    private const val TAG = "App"
    /**
     * With 500 lines held, adding a 501st drops the oldest one.
     */
    private const val MAX_BUFFERED_LINES = 500
    private const val MAX_FILE_BYTES = 1024L * 1024L

    private val buffer = ArrayDeque<String>()

    /** The log file; null while no application context is set. */
    val logFile: File?
        get() = AppContext.context?.let { File(File(it.filesDir, "logs"), "app.log") }

    fun output(level: LogLevel, text: String) {
        Log.println(level.priority, TAG, text)
        synchronized(buffer) {
            buffer.addLast("${level.name}/$text")
            // The oldest lines are dropped rather than letting the buffer grow without bound.
            while (buffer.size > MAX_BUFFERED_LINES) {
                buffer.removeFirst()
            }
        }
    }

    /** Writes the buffered lines to the log file and empties the buffer. */
    fun release() {
        // Without an application context the method returns before touching the buffer, so lines
        // keep accumulating up to the limit.
        val file = logFile ?: return
        // The buffer is copied and cleared under the lock and the file is written outside it, so
        // output does not wait on file I/O.
        val lines = synchronized(buffer) {
            val copy = buffer.toList()
            buffer.clear()
            copy
        }
        if (lines.isEmpty()) return
        file.parentFile?.mkdirs()
        // A file past the size limit is started afresh.
        if (file.length() > MAX_FILE_BYTES) {
            file.delete()
        }
        // The size check runs before this append, so a file can pass 1 MiB by one batch before it
        // is started afresh.
        file.appendText(lines.joinToString(separator = "\n", postfix = "\n"))
    }

    /** Drops the buffered lines and deletes the log file. */
    fun reset() {
        synchronized(buffer) {
            buffer.clear()
        }
        logFile?.delete()
    }
}
