/*
 * Asks ViewUtil.isRapidClick, the same check ViewUtils offers under several names, so both classes
 * give the same answer for a view.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.view.View;

import app.account.ViewUtil;

/**
 * Guard against opening a screen twice with quick taps.
 */
public final class ClickUtil {
    private ClickUtil() {
    }

    /** True when the same view was tapped again within 500 ms. */
    public static boolean isDoubleClick(View view) {
        return ViewUtil.isRapidClick(view);
    }
}
