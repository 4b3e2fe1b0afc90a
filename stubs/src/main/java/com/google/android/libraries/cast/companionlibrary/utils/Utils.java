// Stands in for the Cast Companion Library (com.google.android.libraries.cast.companionlibrary, not served): media-info bundles and bitmap scaling.
package com.google.android.libraries.cast.companionlibrary.utils;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class Utils {
    private static final String KEY_URL = "movie-urls";
    private static final String KEY_CONTENT_TYPE = "content-type";
    private static final String KEY_STREAM_TYPE = "stream-type";
    private static final String KEY_CUSTOM_DATA = "custom-data";

    private Utils() {
    }

    /** Rebuilds the MediaInfo that was stored in a bundle (url, content type, stream type, custom data). */
    public static MediaInfo bundleToMediaInfo(Bundle wrapper) {
        if (wrapper == null) {
            return null;
        }
        JSONObject customData = null;
        String json = wrapper.getString(KEY_CUSTOM_DATA);
        if (json != null) {
            try {
                customData = new JSONObject(json);
            } catch (JSONException e) {
                customData = null;
            }
        }
        // Only these four values are read back, so the MediaInfo has no metadata such as title or
        // images, which the library's version also restores from the bundle.
        return new MediaInfo.Builder(wrapper.getString(KEY_URL))
                .setStreamType(wrapper.getInt(KEY_STREAM_TYPE))
                .setContentType(wrapper.getString(KEY_CONTENT_TYPE))
                .setCustomData(customData)
                .build();
    }

    /** Scales the bitmap to cover width x height and crops the centre. */
    public static Bitmap scaleAndCenterCropBitmap(Bitmap src, int width, int height) {
        if (src == null) {
            return null;
        }
        float scale = Math.max((float) width / src.getWidth(), (float) height / src.getHeight());
        int scaledWidth = Math.round(src.getWidth() * scale);
        int scaledHeight = Math.round(src.getHeight() * scale);
        Bitmap scaled = Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, true);
        return Bitmap.createBitmap(scaled, (scaledWidth - width) / 2, (scaledHeight - height) / 2, width, height);
    }
}
