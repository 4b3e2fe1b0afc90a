/*
 * Handles the result of a profile update request for ProfileSettingActivity. Both outcomes first
 * hide the loading indicator and reset the "press_api" once guard. On error, the profile fragment
 * receives a status and message, falling back to status 0 and the generic unknown-error text. On
 * success, the returned profile fields are copied into the cached user and the id, key and icon
 * are saved to VideoPrefs. The user is then recached, and the activity finishes with RESULT_OK.
 */
package app.legacy.ui.channel;

import android.app.Activity;
import android.text.TextUtils;

import app.ResourceUtil;
import app.account.ViewUtil;
import app.endpoints.VideoPrefs;
import app.network.cache.UserCache;
import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ProfileItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.ProfileSettingActivity;

public class ProfileUpdateCallback extends AsyncCallback {

    public final ProfileSettingActivity activity;

    public ProfileUpdateCallback(final ProfileSettingActivity activity, final ProfileItem... param) {
        super(param);
        this.activity = activity;
    }

    @Override public void onError(final FenronorErrorException error) {
        ProfileSettingActivity.setLoadingVisibility(activity, false);
        ViewUtil.resetOnce("press_api");

        String message = ResourceUtil.getString(R.string.message_error_unknown);
        int status = 0;

        try {
            // If the response or its status cannot be read or parsed, the catch keeps the
            // defaults. Because the status is parsed first, a failure there also keeps the default
            // message.
            status = Integer.valueOf(error.apiResponse.getStatus());
            message = error.apiResponse.getErrorMessage();
        } catch (Exception e) {
            // keep defaults
        }
        activity.profileFragment.applyError(status, message);
    }

    @Override public void onSuccess(final Object response) {
        final ProfileItem profileItem = (ProfileItem) response;
        ProfileSettingActivity.setLoadingVisibility(activity, false);
        ViewUtil.resetOnce("press_api");

        final UserCache userCache = UserCache.getInstance();
        final long userId = VideoPrefs.getUserIdLong();
        final User user = userCache.getUser(userId);

        // Set user icon
        if (activity.iconDeleteFlag != null || !TextUtils.isEmpty(profileItem.getIconFile())) {
            user.setUserIcon(profileItem.getIconFile());
        }
        // Set background cover
        if (activity.coverDeleteFlag != null || !TextUtils.isEmpty(profileItem.getCoverFile())) {
            user.setBackgroundFile(profileItem.getCoverFile());
        }

        user.setUserName(profileItem.getNickname());
        user.setIntroduce(profileItem.getIntroduce());
        user.setUserKey(profileItem.getUserKey());

        // Save updated local data
        VideoPrefs.preferences.getValue().setUserId(user.getId());
        VideoPrefs.preferences.getValue().setUserKey(user.getUserKey());
        VideoPrefs.preferences.getValue().setAvatarUrl(user.getUserIcon());

        // Save updated user cache
        userCache.cacheUser(user);

        // Stop profile activity
        activity.setResult(Activity.RESULT_OK);
        // The result is set before leaving so the calling screen receives RESULT_OK.
        activity.onBackPressed();
    }
    
}
