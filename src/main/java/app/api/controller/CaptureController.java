/*
 * Builds capture URLs and queues them on the shared network queue: a filtered list from the public
 * endpoint, or one capture of the current user from the v5 endpoint. Neither method sets a
 * transformer or a result type on the callback, so the callback receives the response as the base
 * client delivers it.
 */
package app.api.controller;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.bridge.CaptureBridge;
import app.callback.AsyncCallback;
import app.endpoints.ServiceUrls;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureListItem;

public class CaptureController extends ApiClient {

    public kotlin.Lazy<CaptureBridge> captureService = org.koin.java.KoinJavaComponent.inject(CaptureBridge.class);

    public CaptureController(Activity activity) {
        super(activity);
    }

    public CaptureController(Fragment fragment) {
        super(fragment);
    }

    /**
     * An empty channelId or gameId and a null page are left out of the query. Example: channelId
     * "12", gameId "" and page 2 give .../external/api/v5/captures?channel_id=12&page=2.
     */
    public void loadCaptures(String channelId, String gameId, String capturedUserId, String fromCreatedAt, String toCreatedAt,
                                 String sort, String sort_direction, final Integer page, Boolean isSingleList,
                                 AsyncCallback<CaptureListItem> callback) {

        Uri.Builder buffer = StringHelper.appendToUriBuilder(
                new StringBuilder(), ServiceUrls.publicUrl, "external/api/v5/captures");

        if (!TextUtils.isEmpty(channelId)) {
            buffer.appendQueryParameter("channel_id", channelId);
        }
        if (!TextUtils.isEmpty(gameId)) {
            buffer.appendQueryParameter("game_id", gameId);
        }
        if (!TextUtils.isEmpty(null)) {
            buffer.appendQueryParameter("captured_user_id", null);
        }
        if (!TextUtils.isEmpty(null)) {
            buffer.appendQueryParameter("from_created_at", null);
        }
        if (!TextUtils.isEmpty(null)) {
            buffer.appendQueryParameter("to_created_at", null);
        }
        if (!TextUtils.isEmpty(null)) {
            buffer.appendQueryParameter("sort", null);
        }
        if (!TextUtils.isEmpty(null)) {
            buffer.appendQueryParameter("sort_direction", null);
        }

        // page is an Integer, so null leaves the parameter out, which 0 would not do.
        if (page != null) {
            buffer.appendQueryParameter("page", String.valueOf(page));
        }

        String url = buffer.build().toString();

        joinNetworkQueue(apiRequest(1, url, callback));
    }

    /**
     * captureId is concatenated into the path without encoding, so it must already be a plain path
     * segment; a null id becomes the text "null" in the URL.
     */
    public void loadCapture(String captureId, AsyncCallback<CaptureListItem> callback) {

        // キャプチャ情報を取得する
        Uri.Builder buffer = Uri.parse(
                ServiceUrls.apiV5Url + "api/v5/users/me/captures/" + captureId
        ).buildUpon();
        String url = buffer.build().toString();

        joinNetworkQueue(apiRequest(1, url, callback));
    }

}
