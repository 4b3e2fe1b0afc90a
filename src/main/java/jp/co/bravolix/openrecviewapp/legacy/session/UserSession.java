/*
 * Reports whether an account is signed in by asking AccountStore, with no state of its own.
 */
package jp.co.bravolix.openrecviewapp.legacy.session;

import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;

/**
 * Login state for the TV player.
 */
public final class UserSession {
    private UserSession() {
    }

    public static boolean isLoggedIn() {
        return AccountStore.isLoggedIn();
    }
}
