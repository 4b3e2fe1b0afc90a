/*
 * Delegates rapid-tap detection and typed tag lookup to ViewUtil; the two tap methods run the same
 * check, and so do the two tag getters.
 */
package jp.co.bravolix.openrecviewapp.legacy.c;

import android.view.View;

import app.account.ViewUtil;

/**
 * Tag and repeated-tap helpers of the yell keyboard and the video filter.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** True when the same view was tapped again within 500 ms. */
    public static boolean isDoubleClick(View view) {
        return ViewUtil.isRapidClick(view);
    }

    public static boolean isFastClick(View view) {
        return ViewUtil.isRapidClick(view);
    }

    /**
     * Reads the tag stored under key, typed as type, through ViewUtil.getViewTag.
     */
    public static <T> T getTag(View view, int key, Class<T> type) {
        return ViewUtil.getViewTag(view, key, type);
    }

    public static <T> T getViewTag(View view, int key, Class<T> type) {
        return ViewUtil.getViewTag(view, key, type);
    }
}
