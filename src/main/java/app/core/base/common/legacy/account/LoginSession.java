/*
 * Static pass-through to AccountStore, so callers here read the signed-in user's state without
 * depending on AccountStore directly; each call asks AccountStore again and nothing is cached.
 */
package app.core.base.common.legacy.account;

import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;

/**
 * Login state and ids of the signed-in user, for ad targeting.
 */
public final class LoginSession {
    private LoginSession() {
    }

    public static boolean isLoggedIn() {
        return AccountStore.isLoggedIn();
    }

    public static long getUserId() {
        return AccountStore.getUserId();
    }

    /** The account's own id, beside the user id. */
    public static long getAccountUserId() {
        return AccountStore.getAccountUserId();
    }
}
