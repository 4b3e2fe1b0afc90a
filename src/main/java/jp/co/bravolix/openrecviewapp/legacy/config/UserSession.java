/*
 * Exposes login state and the profile image from AccountStore, plus top-screen flags kept in the
 * same default preferences file. Every flag defaults to false when unset. The two update-prompt
 * flags are the only ones written here; the tab and live-button flags are only read.
 */
package jp.co.bravolix.openrecviewapp.legacy.config;

import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;

/**
 * Account state and top-screen preferences for the phone top screen.
 */
public final class UserSession {
    /**
     * These keys share the default file with AccountStore's keys, so their strings must not
     * collide with them.
     */
    static final String KEY_FAVORITE_TAB_DEFAULT = "pref_favorite_tab_default";
    static final String KEY_LIVE_BUTTON_HIDDEN = "pref_live_button_hidden";
    static final String KEY_PROMPT_CONFIRMED = "pref_update_prompt_confirmed";
    static final String KEY_PROMPT_COMPLETED = "pref_update_prompt_completed";

    private UserSession() {
    }

    public static boolean isLoggedIn() {
        return AccountStore.isLoggedIn();
    }

    public static String getProfileImageUrl() {
        return AccountStore.getIconUrl();
    }

    /** Whether the top screen opens on the favorite tab instead of the live tab. */
    public static boolean isFavoriteTabDefault() {
        return AccountStore.preferences().getBoolean(KEY_FAVORITE_TAB_DEFAULT, false);
    }

    public static boolean isLiveButtonHidden() {
        return AccountStore.preferences().getBoolean(KEY_LIVE_BUTTON_HIDDEN, false);
    }

    /** The user has answered the update prompt. */
    public static boolean isPromptConfirmed() {
        return AccountStore.preferences().getBoolean(KEY_PROMPT_CONFIRMED, false);
    }

    /** The update prompt has no more to ask: the app is up to date or the store was opened. */
    public static boolean isPromptCompleted() {
        return AccountStore.preferences().getBoolean(KEY_PROMPT_COMPLETED, false);
    }

    /**
     * apply() updates memory at once, so isPromptConfirmed sees the new value immediately.
     */
    public static void setPromptConfirmed(boolean confirmed) {
        AccountStore.preferences().edit().putBoolean(KEY_PROMPT_CONFIRMED, confirmed).apply();
    }

    public static void setPromptCompleted(boolean completed) {
        AccountStore.preferences().edit().putBoolean(KEY_PROMPT_COMPLETED, completed).apply();
    }
}
