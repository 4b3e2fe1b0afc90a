/*
 * Static Java entry points that forward to CoroutineUtils: main-thread posting, a message dialog,
 * and reading a date string into epoch milliseconds.
 */
package app.legacy.observer;

import android.app.Activity;

/**
 * Main-thread, message and date helpers of the chat options.
 */
public final class AppUtil {
    private AppUtil() {
    }

    public static void runOnUiThread(Runnable runnable) {
        CoroutineUtils.runOnUiThread(runnable);
    }

    /** Shows a message dialog on the activity. */
    public static void showMessage(Activity activity, int messageRes) {
        // The dialog's OK button gets no listener, so it only closes the dialog.
        CoroutineUtils.showMessageDialog(activity, messageRes, null);
    }

    /** Epoch milliseconds of a date string; 0 when it cannot be read. */
    public static long parseDateMillis(String text) {
        return CoroutineUtils.parseDateMillis(text);
    }
}
