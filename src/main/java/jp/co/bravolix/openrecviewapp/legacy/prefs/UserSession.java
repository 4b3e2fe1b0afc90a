/*
 * Static helpers that read and write two entries in the account preferences, each with a default
 * used when the entry was never written.
 */
package jp.co.bravolix.openrecviewapp.legacy.prefs;

import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;

/**
 * Playback and chat preferences of the TV settings screens.
 */
public final class UserSession {
    static final String KEY_CHAT_TTS = "pref_chat_tts";
    static final String KEY_AUTO_PLAY_MODE = "pref_auto_play_mode";

    /**
     * Values for KEY_AUTO_PLAY_MODE.
     */
    public static final int AUTO_PLAY_ON = 1;
    public static final int AUTO_PLAY_OFF = 2;

    private UserSession() {
    }

    /**
     * Stores the automatic playback mode: 1 on, 2 off.
     */
    public static void setAutoPlayMode(int mode) {
        // Any int is stored as given, not only 1 or 2. apply writes to disk asynchronously, but
        // the value is readable at once.
        AccountStore.preferences().edit().putInt(KEY_AUTO_PLAY_MODE, mode).apply();
    }

    /** The automatic playback mode; on when never set. */
    public static int getAutoPlayMode() {
        // Returns AUTO_PLAY_ON when the key was never written.
        return AccountStore.preferences().getInt(KEY_AUTO_PLAY_MODE, AUTO_PLAY_ON);
    }

    /** Whether chat messages are read aloud. */
    public static boolean isChatTtsEnabled() {
        // Defaults to false when the key was never written.
        return AccountStore.preferences().getBoolean(KEY_CHAT_TTS, false);
    }

    public static void setChatTtsEnabled(boolean enabled) {
        AccountStore.preferences().edit().putBoolean(KEY_CHAT_TTS, enabled).apply();
    }
}
