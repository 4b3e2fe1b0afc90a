/*
 * Loads the point balance for device type 2. Every successful answer with a first item is saved
 * through AccountStore.savePoints before any caller is told. Both paths, fetch and fetchPoints, go
 * through load; the callback there is optional.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import android.content.Context;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.listener.ResponseListener;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PointItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PointListItem;

/**
 * The signed-in user's point balance; every answer is saved as the account's balance.
 */
public class PointApi extends ApiClient {
    /** Device type the balance is asked for (the phone app). */
    static final int DEVICE_TYPE = 2;

    public PointApi(Context context) {
        super(context);
    }

    /**
     * Refreshes the stored balance in the background; nothing is reported.
     */
    public static void fetch(Context context) {
        // When signed out, no request is made at all.
        if (!AccountStore.isLoggedIn()) {
            return;
        }
        // A null callback is allowed, because load checks it before each call.
        new PointApi(context).load(null);
    }

    public void fetchPoints(final ResponseListener<PointListItem> listener) {
        // Adapts the ResponseListener to an ApiCallback so load can be shared.
        load(new ApiCallback<PointListItem>(new PointListItem[0]) {
            @Override
            public void onResponse(PointListItem response) {
                listener.onResponse(response);
            }

            @Override
            public void onError(ApiError error) {
                listener.onError(error);
            }
        });
    }

    void load(final ApiCallback<PointListItem> callback) {
        // The device type goes straight into the query string, giving "...balance?device_type=2".
        String url = ServiceUrls.apiBaseUrl + "api/v5/points/me/balance?device_type=" + DEVICE_TYPE;
        enqueue(createRequest(GET, url, null, PointListItem.class, new ApiCallback<PointListItem>(new PointListItem[0]) {
            @Override
            public void onResponse(PointListItem response) {
                PointItem point = response != null ? response.getFirstItem() : null;
                if (point != null) {
                    // The balance is saved before the callback, so a caller reading AccountStore
                    // in onResponse sees the new values. An answer without a first item saves
                    // nothing.
                    AccountStore.savePoints(point.getChargePoints(), point.getFreePoints());
                }
                if (callback != null) {
                    callback.onResponse(response);
                }
            }

            @Override
            public void onError(ApiError error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        }));
    }
}
