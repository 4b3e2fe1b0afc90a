/*
 * OkHttp callback for the view-through report of one ad; both outcomes go only to the debug log
 * under the ad tag.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.ad.infeed;

import java.io.IOException;

import app.account.DebugLog;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Result of the view-through report sent when an in-feed ad video has been watched to the end;
 * the outcome is only logged.
 */
public class ViewThroughCallback implements Callback {
    public final InFeedAd ad;

    public ViewThroughCallback(InFeedAd ad) {
        this.ad = ad;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        DebugLog.debug(InFeedAd.TAG, "sendViewThrough failure: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        DebugLog.debug(InFeedAd.TAG, "sendViewThrough response: " + response.code());
        // The response is closed so its connection is released; the body is never read.
        response.close();
    }
}
