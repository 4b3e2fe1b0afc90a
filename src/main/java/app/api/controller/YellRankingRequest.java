/*
 * Fetches one page of the yell ranking from the public v5 yell-ranks endpoint, optionally filtered
 * by movie, user and month, and passes the callback to ApiClient.execute.
 */
package app.api.controller;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.callback.AsyncCallback;
import app.endpoints.ServiceUrls;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.legacy.network.model.YellRankingListItem;

public class YellRankingRequest extends ApiClient {
    public YellRankingRequest(Activity activity) {
        super(activity);
    }

    public void loadYellRanking(String movieId, String userId, String month, int page, AsyncCallback<YellRankingListItem> callback) {
        Uri.Builder uri = StringHelper.appendToUriBuilder(new StringBuilder(), ServiceUrls.publicUrl, "external/api/v5/yell-ranks");
        // Each filter is appended only when non-empty, e.g. movieId "10", userId null, month empty
        // and page 2 give ".../yell-ranks?movie_id=10&page=2".
        if (!TextUtils.isEmpty(movieId)) {
            uri.appendQueryParameter("movie_id", movieId);
        }

        if (!TextUtils.isEmpty(userId)) {
            uri.appendQueryParameter("user_id", userId);
        }

        if (!TextUtils.isEmpty(month)) {
            uri.appendQueryParameter("month", month);
        }

        // page is always sent, even when 0 or negative; Long.toString widens the int without
        // changing its text.
        uri.appendQueryParameter("page", Long.toString(page));
        String url = uri.build().toString();
        execute(createRequest(1, url, callback));
    }

    public YellRankingRequest(Fragment fragment) {
        super(fragment);
    }
}
