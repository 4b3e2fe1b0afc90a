/*
 * Reads and writes the signed-in account's fields in the default SharedPreferences file under
 * fixed keys; the per-screen UserSession classes and the API client all go through these static
 * methods. Getters read the file on every call, so a value saved with apply() shows up at once in
 * the same process. saveProfile and savePoints store what the legacy APIs answer. clear() empties
 * the shared AppPreferences store before it drops the login flag and user id here.
 */
package jp.co.bravolix.openrecviewapp.legacy.account;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.koin.java.KoinJavaComponent;

import app.data.source.preference.AppPreferences;
import app.endpoints.VideoPrefs;
import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

/**
 * The signed-in account as the legacy screens see it, read from the app's preference store (the
 * same keys the rest of the app writes). Profile and point answers of the legacy APIs are saved
 * here too.
 */
public final class AccountStore {
    /**
     * The keys are package-private so other classes in this package can use the same names;
     * changing a string orphans the value already stored under the old one.
     */
    static final String KEY_IS_LOGIN = "pref_is_login";
    static final String KEY_USER_ID = "pref_user_id";
    static final String KEY_ACCOUNT_ID = "pref_fenronor_user_id";
    static final String KEY_USER_KEY = "pref_user_key";
    static final String KEY_USER_NAME = "pref_user_name";
    static final String KEY_USER_ICON = "pref_user_icon";
    static final String KEY_CHARGE_POINT = "pref_charge_point";
    static final String KEY_FREE_POINT = "pref_free_point";

    private AccountStore() {
    }

    /**
     * The app's default preferences file, the one its preference store is built on.
     */
    public static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.context);
    }

    /**
     * Defaults to false when the key is unset; this class only ever writes false to it.
     */
    public static boolean isLoggedIn() {
        return preferences().getBoolean(KEY_IS_LOGIN, false);
    }

    /**
     * Returns 0 when no id is stored; saveProfile never writes 0 or a negative id.
     */
    public static long getUserId() {
        return preferences().getLong(KEY_USER_ID, 0L);
    }

    /** The account's numeric id, beside the user id. */
    public static long getAccountUserId() {
        return preferences().getLong(KEY_ACCOUNT_ID, 0L);
    }

    /** The account's handle, shown as "@" + handle; the user key. */
    public static String getAccountId() {
        // Same value as getUserKey, null when none is stored.
        return getUserKey();
    }

    public static String getUserKey() {
        return preferences().getString(KEY_USER_KEY, null);
    }

    public static String getUserName() {
        return preferences().getString(KEY_USER_NAME, null);
    }

    public static String getIconUrl() {
        return preferences().getString(KEY_USER_ICON, null);
    }

    /** Charged (paid) points. */
    public static long getPoints() {
        return preferences().getLong(KEY_CHARGE_POINT, 0L);
    }

    /** Free (bonus) points. */
    public static long getBonusPoints() {
        return preferences().getLong(KEY_FREE_POINT, 0L);
    }

    /**
     * Paid features (yells, points) are unavailable where purchases are restricted.
     */
    public static boolean isFeatureRestricted() {
        return VideoPrefs.isPurchaseRestricted();
    }

    /**
     * Saves the profile of the signed-in user from a profile answer.
     */
    public static void saveProfile(User user) {
        // A null answer changes nothing.
        if (user == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences().edit();
        // Ids are written only when positive, so an answer without them keeps the ids already
        // stored.
        if (user.getUserId() > 0) {
            editor.putLong(KEY_USER_ID, user.getUserId());
        }
        if (user.getFenronorUserId() > 0) {
            editor.putLong(KEY_ACCOUNT_ID, user.getFenronorUserId());
        }
        // The strings are always written; SharedPreferences treats a null value as a removal, so a
        // missing name or icon clears the stored one.
        editor.putString(KEY_USER_KEY, user.getUserKey());
        editor.putString(KEY_USER_NAME, user.getUserName());
        editor.putString(KEY_USER_ICON, user.getUserIcon());
        // apply() updates memory at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Both balances go into one edit, so readers never see one updated without the other.
     */
    public static void savePoints(long chargePoints, long freePoints) {
        preferences().edit()
                .putLong(KEY_CHARGE_POINT, chargePoints)
                .putLong(KEY_FREE_POINT, freePoints)
                .apply();
    }

    /**
     * Forgets the signed-in account: the preference store is cleared and the login flag dropped.
     */
    public static void clear() {
        // The AppPreferences store is cleared first; the two keys below are then set in this file
        // explicitly, so the flag ends false and the user id absent, whatever that clear covers.
        KoinJavaComponent.get(AppPreferences.class).clear();
        preferences().edit()
                .putBoolean(KEY_IS_LOGIN, false)
                .remove(KEY_USER_ID)
                .apply();
    }
}
