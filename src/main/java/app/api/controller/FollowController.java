/*
 * Follows and unfollows users through a shared UserListBridge, and updates a user's follow
 * notification setting with a JSON request. Follow and unfollow both block duplicate requests with
 * ViewUtil.checkAndMarkOnce keyed by the user id, and both clear that mark in the callback's
 * completion. On success a FollowRequestCallback writes the new state into FollowRegistry and
 * tells the FollowListener. Notification updates merge into FollowRegistry from their transformer.
 */
package app.api.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.account.ViewUtil;
import app.analytics.AnalyticsTracker;
import app.bridge.ResultListener;
import app.bridge.UserListBridge;
import app.bridge.YellBridge;
import app.callback.AsyncCallback;
import app.callback.Completion;
import app.callback.ResultTransformer;
import app.endpoints.ServiceUrls;
import app.legacy.observer.CoroutineUtils;
import app.network.cache.FollowRegistry;
import app.network.cache.UserEntry;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FollowListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5ListItem;

import org.json.JSONObject;

public class FollowController extends ApiClient {

    /**
     * Static, so every FollowController shares one lazily injected bridge.
     */
    public static kotlin.Lazy<UserListBridge> followService = org.koin.java.KoinJavaComponent.inject(UserListBridge.class);

    public FollowController(Activity activity) {
        super(activity);
    }

    public FollowController(Fragment fragment) {
        super(fragment);
    }

    /**
     * The unfollow request is only sent from the click listener passed here.
     */
    public Dialog showUnfollowDialog(final User targetUser, final FollowListener listener) {

        Dialog dialog = CoroutineUtils.createConfirmDialog(getHostActivity(), R.string.unregister_follow_dialog_message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // checkAndMarkOnce returns true when this user is already marked, so a second
                // confirm while a request is still pending does nothing.
                if (!ViewUtil.checkAndMarkOnce(String.valueOf(targetUser.getUserId()))) {

                    String identifyId = targetUser.getIdentifyId();
                    if (identifyId != null) {
                        ((AnalyticsTracker) org.koin.java.KoinJavaComponent.get(AnalyticsTracker.class, null, null)).trackLink(identifyId);
                    }

                    // isFollowing false makes the success path mark the user as not followed, both
                    // on the object and in FollowRegistry.
                    AsyncCallback mapCallback = new FollowRequestCallback(FollowController.this, new UserV5ListItem[0], targetUser, false, listener);
                    mapCallback.resultType = UserV5ListItem.class;
                    // The completion clears the once-only mark, so the user can be followed or
                    // unfollowed again.
                    mapCallback.completion = new FollowCleanupCallback(FollowController.this, targetUser);

                    ResultListener result = toResultListener(mapCallback);

                    followService.getValue()
                            .unfollowUser(targetUser, result);
                }
            }
        });


        return dialog;
    }

    public void follow(final User targetUser, final FollowListener listener) {

        if (ViewUtil.checkAndMarkOnce(String.valueOf(targetUser.getUserId()))) {
            // 2重POST防止
            return;
        }

        // Same callback as the unfollow path but with isFollowing true; the inline completion does
        // the same reset as FollowCleanupCallback.
        AsyncCallback mapCallback = new FollowRequestCallback(this, new UserV5ListItem[0], targetUser, true, listener);
        mapCallback.resultType = UserV5ListItem.class;
        mapCallback.completion = new Completion() {
            @Override
            public void complete() {
                ViewUtil.resetOnce(String.valueOf(targetUser.getUserId()));
            }
        };

        ResultListener result = toResultListener(mapCallback);

        followService.getValue()
                .followUser(targetUser, result);

    }

    /**
     * Sends the body {"is_notified":true} or {"is_notified":false} to apiV5Url +
     * api/v5/users/me/follows/ + targetUser.getId().
     */
    public void updateNotification(final User targetUser,
                                   final boolean isChecked, final AsyncCallback<FollowListItem> callback) {


        String url = new StringBuilder()
                .append(ServiceUrls.apiV5Url)
                .append("api/v5/users/me/follows/")
                .append(targetUser.getId())
                .toString();

        Uri.Builder buffer = Uri.parse(url).buildUpon();

        JSONObject object = new JSONObject();
        try {
            object.put("is_notified", isChecked);
        } catch (Exception e) {
        }

        callback.transformer = new ResultTransformer() {
            @Override
            public Object transform(Object in, Bundle extra) {
                FollowListItem list = (FollowListItem) in;

                // The registry is only updated when a parsed list comes back, so a null response
                // leaves the cached notification state as it was.
                if (list != null) {
                    UserEntry entry = new UserEntry(isChecked, targetUser);

                    FollowRegistry.getInstance().merge(entry);
                }

                return list;
            }
        };

        joinNetworkQueue(jsonRequest(5, buffer.build().toString(), object.toString(), callback));
    }

    /**
     * Called by FollowRequestCallback after a successful follow or unfollow, with the updated
     * user.
     */
    public interface FollowListener {
        void onFollowChanged(User user);
    }
}
