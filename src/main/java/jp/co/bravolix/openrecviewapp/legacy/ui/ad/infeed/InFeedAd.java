/*
 * Wraps one ad's JSON with a string lookup that never throws and a map of loaded images by field
 * name; trackPlayStart only writes a debug log.
 */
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
        // A null JSON becomes an empty object, so getString returns null for every key instead of
        // throwing.
        this.data = data != null ? data : new JSONObject();
    }

    /** Images of the ad loaded for display, by field name. */
    public final java.util.Map<String, android.graphics.drawable.Drawable> drawables = new java.util.HashMap<>();

    /** The loaded image of the named field, or null when none was loaded. */
    public android.graphics.drawable.Drawable getDrawable(String key) {
        return drawables.get(key);
    }

    /** The ad's video started playing in the feed. */
    public void trackPlayStart() {
        app.account.DebugLog.debug(TAG, "trackPlayStart");
    }

    /** The named field, or null when the ad has none. */
    public String getString(String key) {
        // JSON null counts as absent, so a field written as null gives null rather than text.
        return data.has(key) && !data.isNull(key) ? data.optString(key) : null;
    }
}
