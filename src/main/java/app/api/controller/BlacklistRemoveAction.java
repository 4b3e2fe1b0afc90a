/*
 * After a blacklist-remove call, drops the user id from UnfollowCache's unfollowed map and shows a
 * removal message when the activity is a LegacyBaseActivity. The result is returned unchanged.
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

public final class BlacklistRemoveAction implements ResultTransformer {

    public final BlacklistController presenter;
    public final User user;

    @Override
    public final Object transform(Object obj, Bundle bundle) {
        ApiClient apiClient = this.presenter;
        User user = this.user;
        // Only Unit or null may arrive here, since any other type makes this cast throw
        // ClassCastException. A null result skips every side effect.
        kotlin.Unit result = (kotlin.Unit) obj;
        Objects.requireNonNull(apiClient);
        if (result != null) {
            // Only the map entry is removed. The follow flags that unfollow set to false on the
            // registry entry and on the cached user stay false.
            UnfollowCache.getInstance().unfollowed.remove(user.getUserId());
            Activity activity = apiClient.getActivity();
            if (activity != null) {
                if (activity instanceof LegacyBaseActivity) {
                    ((LegacyBaseActivity) activity).showMessageRes(R.string.message_delete_blacklist);
                }
            }
        }
        return result;
    }

    public BlacklistRemoveAction(BlacklistController blacklistController, User user) {
        this.presenter = blacklistController;
        this.user = user;
    }
}
