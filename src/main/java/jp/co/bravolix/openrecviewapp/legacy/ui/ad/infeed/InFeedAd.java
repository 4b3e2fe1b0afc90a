package jp.co.bravolix.openrecviewapp.legacy.ui.ad.infeed;

import org.json.JSONObject;

/**
 * One in-feed video ad as delivered by the ad server: a flat JSON object whose fields (such as
 * "MovieUrl" and "ViewThroughUrl") are read by name.
 */
public class InFeedAd {
    public static final String TAG = "InFeedAd";

    public final JSONObject data;

    public InFeedAd(JSONObject data) {
        this.data = data != null ? data : new JSONObject();
    }

    /** The named field, or null when the ad has none. */
    public String getString(String key) {
        return data.has(key) && !data.isNull(key) ? data.optString(key) : null;
    }
}
