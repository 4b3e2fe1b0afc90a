/*
 * A single forward to MessengerLauncher.openMessengerLogin; no context or activity is passed from
 * here.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import app.account.MessengerLauncher;

/**
 * Opens the messenger app signed in with the current session.
 */
public final class MessengerUtil {
    private MessengerUtil() {
    }

    public static void open() {
        MessengerLauncher.openMessengerLogin();
    }
}
