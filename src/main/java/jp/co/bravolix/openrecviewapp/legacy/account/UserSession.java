/*
 * Gives the TV screens the login flag by delegating to AccountStore.isLoggedIn.
 */
package jp.co.bravolix.openrecviewapp.legacy.account;

/**
 * Login state for the TV screens.
 */
public final class UserSession {
    private UserSession() {
    }

    public static boolean isLoggedIn() {
        return AccountStore.isLoggedIn();
    }
}
