/*
 * Sends one GET to the my-page endpoint, parsed as LoginCheckItem, and hands the raw callback the
 * result. There is no state: each check builds its own ApiClient.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import android.content.Context;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.LoginCheckItem;

/**
 * Checks that the server still accepts the stored session: the signed-in user's page is asked
 * for, and a session the server no longer accepts comes back as an error (status -99).
 */
public final class LoginCheckRequest {
    private LoginCheckRequest() {
    }

    public static void check(Context context, ApiCallback callback) {
        // A fresh client per check, so the request is not tied to any other client's requests.
        ApiClient client = new ApiClient(context);
        client.enqueue(client.createRequest(ApiClient.GET, ServiceUrls.viewAppUrl + "api/v3/mypage", null,
                LoginCheckItem.class, callback));
    }
}
