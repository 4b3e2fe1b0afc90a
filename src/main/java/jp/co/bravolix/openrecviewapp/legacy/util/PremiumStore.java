/*
 * The stored flag lives behind ImageUtil: reads go to ImageUtil.isPremium, and writes go to
 * applyPremiumStatus with a PremiumItem. restore fetches the user from UserInfoApi and turns its
 * premium flag into a PremiumItem before saving it, while reset saves a fresh PremiumItem.
 * isPremium alone ignores login, so a caller that must exclude signed-out users uses
 * isPremiumUser.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.app.Activity;

import app.account.ImageUtil;
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.UserInfoApi;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PremiumItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

/**
 * Premium membership state of the signed-in user, kept in the app's preference store.
 */
public final class PremiumStore {
    private PremiumStore() {
    }

    public static boolean isPremium() {
        return ImageUtil.isPremium();
    }

    /** A signed-in premium member. */
    public static boolean isPremiumUser() {
        // Login is checked first, so a flag left stored from a signed-out session gives false.
        return AccountStore.isLoggedIn() && ImageUtil.isPremium();
    }

    /**
     * Stores the membership state of item; a change is announced on activity when one is given.
     */
    public static void save(PremiumItem item, Activity activity) {
        ImageUtil.applyPremiumStatus(item, activity);
    }

    /** Forgets the stored membership, leaving the user a regular member until restored. */
    public static void reset() {
        // A fresh PremiumItem stands for no membership, and the null activity means no change is
        // announced.
        ImageUtil.applyPremiumStatus(new PremiumItem(), null);
    }

    /**
     * Reads the membership state from the user's profile on the server and stores it.
     */
    public static void restore(final Activity activity) {
        new UserInfoApi(activity).request(new ApiCallback<User>(new User[0]) {
            @Override
            public void onResponse(User user) {
                // A missing user leaves the stored state as it was.
                if (user == null) {
                    return;
                }
                PremiumItem item = new PremiumItem();
                // The boolean is stored as 1 or 0, the form that setIsPremium takes.
                item.setIsPremium(user.isPremium() ? 1 : 0);
                save(item, activity);
            }

            // Errors are ignored, so a failed request leaves the stored membership unchanged.
            @Override
            public void onError(ApiError error) {
            }
        });
    }

    /** Opens the premium purchase page. */
    public static void startPurchase(Activity activity) {
        ImageUtil.openPremiumAppeal(activity);
    }
}
