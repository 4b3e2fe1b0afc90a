/*
 * Sends the legacy and TV screens' analytics events through AnalyticsUtil. Every overload ends in
 * the three-argument sendEvent, which packs action and label into a Bundle under the event name
 * given as category.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.os.Bundle;

import app.account.AnalyticsUtil;

/**
 * Analytics events of the legacy and TV screens: the category is the event name, action and label
 * go along as parameters.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void sendEvent(String category, String action) {
        sendEvent(category, action, null);
    }

    public static void sendEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("action", action);
        // The label key is left out entirely when the label is null, as it always is for the
        // two-argument forms.
        if (label != null) {
            params.putString("label", label);
        }
        AnalyticsUtil.sendEvent(category, params);
    }

    public static void logEvent(String category, String action, String label) {
        sendEvent(category, action, label);
    }

    public static void track(String category, String action) {
        sendEvent(category, action, null);
    }

    public static void track(String category, String action, String label) {
        sendEvent(category, action, label);
    }
}
