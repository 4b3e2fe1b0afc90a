/*
 * Every method forwards to ViewUtil, and the pending marks and tap timings are kept there, not in
 * this class. isRapidClick, isDoubleClick, isFastClick and isClickBlocked give the same answer, as
 * does ClickUtil.isDoubleClick.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.view.View;

import app.account.ViewUtil;

/**
 * View helpers of the legacy screens: visibility, tags, gesture angles, guards against repeated
 * taps and the "pending" marks that keep an action from running twice.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * True while the action key is marked pending; otherwise marks it and returns false, so the
     * caller goes ahead once.
     */
    public static boolean isPending(String key) {
        // A caller returns early when this is true, and calls setPending with the same key when
        // the action ends; otherwise the key stays blocked.
        return ViewUtil.checkAndMarkOnce(key);
    }

    /** Clears the pending mark of the action key, allowing it again. */
    public static void setPending(String key) {
        ViewUtil.resetOnce(key);
    }

    public static boolean isVisible(View view) {
        return ViewUtil.isVisible(view);
    }

    public static void setVisible(View view, boolean visible) {
        ViewUtil.setVisible(view, visible);
    }

    public static <T> T getTag(View view, int key, Class<T> type) {
        return ViewUtil.getViewTag(view, key, type);
    }

    /** The angle in degrees of the move from (x1, y1) to (x2, y2). */
    public static double getAngle(float x1, float y1, float x2, float y2) {
        return ViewUtil.angleBetween(x1, y1, x2, y2);
    }

    /** True when the same view was tapped again within 500 ms. */
    public static boolean isRapidClick(View view) {
        return ViewUtil.isRapidClick(view);
    }

    public static boolean isDoubleClick(View view) {
        return isRapidClick(view);
    }

    public static boolean isFastClick(View view) {
        return isRapidClick(view);
    }

    public static boolean isClickBlocked(View view) {
        return isRapidClick(view);
    }
}
