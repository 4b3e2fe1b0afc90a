/*
 * After a blacklist-add call, marks the user as unfollowed across the caches and shows a
 * confirmation message when the presenter's activity is a LegacyBaseActivity. The result is
 * returned unchanged.
 */
package app.api.controller;

import android.app.Activity;
import android.os.Bundle;

import app.callback.ResultTransformer;
import app.legacy.navigation.LegacyBaseActivity;
import app.network.cache.UnfollowCache;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public final class BlacklistAddAction implements ResultTransformer {

    public final BlacklistController presenter;
    public final User user;

    @Override
    public final Object transform(Object obj, Bundle bundle) {
        ApiClient apiClient = this.presenter;
        User user = this.user;
        // Only Unit or null may arrive here, since any other type makes this cast throw
        // ClassCastException. A null result skips every side effect and is returned as null.
        kotlin.Unit result = (kotlin.Unit) obj;
        // This check runs before the result check, so a null presenter throws even when the result
        // is null.
        Objects.requireNonNull(apiClient);
        if (result != null) {
            UnfollowCache.getInstance().unfollow(user.getUserId());
            Activity activity = apiClient.getActivity();
            if (activity != null) {
                if (activity instanceof LegacyBaseActivity) {
                    ((LegacyBaseActivity) activity).showMessageRes(R.string.message_add_blacklist);
                }
            }
        }
        return result;
    }

    public BlacklistAddAction(BlacklistController blacklistController, User user) {
        this.presenter = blacklistController;
        this.user = user;
    }
}
