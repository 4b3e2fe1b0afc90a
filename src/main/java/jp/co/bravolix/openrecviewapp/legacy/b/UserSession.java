/*
 * Forwards the user id and the paid and free point balances to AccountStore; each value is read
 * from preferences on every call and is 0 when nothing is stored.
 */
package jp.co.bravolix.openrecviewapp.legacy.b;

import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;

/**
 * Account id and point balance for the yell and league popups.
 */
public final class UserSession {
    private UserSession() {
    }

    public static long getUserId() {
        return AccountStore.getUserId();
    }

    public static long getPoints() {
        return AccountStore.getPoints();
    }

    public static long getBonusPoints() {
        return AccountStore.getBonusPoints();
    }
}
