/*
 * Answers premium membership by asking ImageUtil on every call, keeping nothing itself.
 */
package app.core.base.common.legacy.util;

import app.account.ImageUtil;

/**
 * Membership status of the signed-in user.
 */
public final class UserStatus {
    private UserStatus() {
    }

    public static boolean isPremium() {
        return ImageUtil.isPremium();
    }
}
