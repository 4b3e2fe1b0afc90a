/*
 * Every d call writes to logcat and then appends a timestamped line to a file under the cache
 * directory. getLogFileUri turns that file into a content uri through the file provider authority.
 * Writes are synchronized on the class, so lines from different threads do not interleave in the
 * file.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.legacy.observer.AppContext;

/**
 * Debug log of the legacy screens. Each line also goes to a log file in the app's cache, which the
 * defect report can attach; the file starts over once it passes MAX_FILE_SIZE.
 */
public final class LogUtil {
    static final String LOG_FILE = "log/app_log.txt";
    /**
     * 512 * 1024 = 524288 bytes; once the file has reached this size, the next write truncates it
     * instead of appending.
     */
    static final long MAX_FILE_SIZE = 512 * 1024;
    static final String FILE_PROVIDER_AUTHORITY = "jp.co.bravolix.openrecviewapp.fileprovider";

    private LogUtil() {
    }

    public static synchronized void d(String tag, String message) {
        Log.d(tag, message);
        File file = logFile();
        // The log folder may not exist on first use, or after the cache has been cleared.
        file.getParentFile().mkdirs();
        // Checked before the write, so the file can end up one line past the limit; a missing file
        // has length 0 and is appended to, which creates it.
        boolean append = file.length() < MAX_FILE_SIZE;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(time + " " + tag + ": " + message + "\n");
        } catch (IOException e) {
            // A failed write is only reported to logcat, so d never throws to its caller.
            Log.w(tag, "log file not written", e);
        }
    }

    /** A content uri of the log file for other apps, or null when nothing was logged yet. */
    public static Uri getLogFileUri() {
        File file = logFile();
        if (!file.exists()) {
            return null;
        }
        // The authority has to match a provider declared for the app, otherwise getUriForFile
        // throws.
        return FileProvider.getUriForFile(AppContext.context, FILE_PROVIDER_AUTHORITY, file);
    }

    private static File logFile() {
        return new File(AppContext.context.getCacheDir(), LOG_FILE);
    }
}
