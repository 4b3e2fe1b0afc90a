/*
 * When someone is signed in, two requests are fired on the application context and the method
 * returns at once: a user-info request with no callback, and a point fetch.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;
import jp.co.bravolix.openrecviewapp.legacy.network.api.PointApi;
import jp.co.bravolix.openrecviewapp.legacy.network.api.UserInfoApi;

/**
 * Refreshes what the app keeps of the signed-in account: profile and point balance.
 */
public final class SessionUtil {
    private SessionUtil() {
    }

    public static void refreshSession() {
        // While signed out, nothing is requested.
        if (!AccountStore.isLoggedIn()) {
            return;
        }
        new UserInfoApi(AppContext.context).request(null);
        PointApi.fetch(AppContext.context);
    }
}
