/*
 * Both methods make the same ImageUtil calls as PremiumStore.isPremium and startPurchase, so the
 * menu and the other screens agree on the flag and on the page.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.app.Activity;

import app.account.ImageUtil;

/**
 * Premium membership checks and the premium page for the menu.
 */
public final class PremiumUtil {
    private PremiumUtil() {
    }

    public static boolean isPremium() {
        return ImageUtil.isPremium();
    }

    /** Opens the premium page: management for members, the purchase page otherwise. */
    public static void showPremiumPage(Activity activity) {
        ImageUtil.openPremiumAppeal(activity);
    }
}
