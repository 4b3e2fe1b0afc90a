/*
 * Whether any service answers the text-to-speech intent is probed once, when the class loads, and
 * kept in a constant. The settings screen is opened only when some activity handles that action.
 * Both use the application context.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.content.Intent;
import android.content.pm.PackageManager;

import app.legacy.observer.AppContext;

/**
 * Text-to-speech availability and its system settings screen.
 */
public final class DialogUtils {
    static final String ACTION_TTS_SETTINGS = "com.android.settings.TTS_SETTINGS";

    /** Whether the device has a text-to-speech engine, checked once at start. */
    public static final boolean ttsSupported = hasTtsEngine();

    private DialogUtils() {
    }

    /** Opens the system's text-to-speech settings. */
    public static void openSettings() {
        Intent intent = new Intent(ACTION_TTS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(AppContext.context.getPackageManager()) != null) {
            AppContext.context.startActivity(intent);
        }
    }

    private static boolean hasTtsEngine() {
        PackageManager packageManager = AppContext.context.getPackageManager();
        Intent engines = new Intent("android.intent.action.TTS_SERVICE");
        return !packageManager.queryIntentServices(engines, 0).isEmpty();
    }
}
