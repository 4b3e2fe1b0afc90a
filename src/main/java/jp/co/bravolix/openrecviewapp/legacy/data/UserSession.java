/*
 * Forwards login state, user id, account id and user key to AccountStore; getAccountId here
 * returns the numeric account id, not the handle that AccountStore.getAccountId returns.
 */
package jp.co.bravolix.openrecviewapp.legacy.data;

import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;

/**
 * Account state for the TV top screen.
 */
public final class UserSession {
    private UserSession() {
    }

    public static boolean isLoggedIn() {
        return AccountStore.isLoggedIn();
    }

    public static long getUserId() {
        return AccountStore.getUserId();
    }

    public static long getAccountId() {
        return AccountStore.getAccountUserId();
    }

    public static String getUserKey() {
        return AccountStore.getUserKey();
    }
}
