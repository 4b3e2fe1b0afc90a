/*
 * Loads the point balance for device type 2, using the d package's ApiCallback. A non-null first
 * item is saved to AccountStore before the callback. The callback is required here. The verified
 * variant first asks PointController to verify store receipts and only then loads the balance, so
 * points credited by verification are counted.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.b;

import android.content.Context;

import app.api.controller.PointController;
import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.d.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PointItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PointListItem;

/**
 * The signed-in user's point balance for the yell keyboard; every answer is saved as the
 * account's balance.
 */
public class PointApi extends ApiClient {
    /** Device type the balance is asked for (the phone app). */
    static final int DEVICE_TYPE = 2;

    public PointApi(Context context) {
        super(context);
    }

    public void getMyPoint(final ApiCallback<PointListItem> callback) {
        String url = ServiceUrls.apiBaseUrl + "api/v5/points/me/balance?device_type=" + DEVICE_TYPE;
        // The answer's first item, when present, is saved before the callback, as in the other
        // point client.
        enqueue(createRequest(GET, url, null, PointListItem.class, new ApiCallback<PointListItem>() {
            @Override
            public void onResponse(PointListItem response) {
                PointItem point = response != null ? response.getFirstItem() : null;
                if (point != null) {
                    AccountStore.savePoints(point.getChargePoints(), point.getFreePoints());
                }
                // No null check here, so callers must pass a callback.
                callback.onResponse(response);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        }));
    }

    /**
     * Has the server verify any store purchases of points not yet credited, then loads the
     * balance; the balance is loaded whatever the verification gave.
     */
    public void getMyPointAndVerification(final ApiCallback<PointListItem> callback) {
        // The balance load waits for verification to finish, success or not. Neither isSuccess nor
        // lastError reaches the caller, who sees only the balance result.
        new PointController().verifyReceipts(new PointController.PointVerifyListener() {
            @Override
            public void onVerified(boolean isSuccess, FenronorErrorException lastError) {
                getMyPoint(callback);
            }
        });
    }
}
