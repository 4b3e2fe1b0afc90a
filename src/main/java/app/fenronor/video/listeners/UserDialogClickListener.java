/*
 * Acts on a dialog choice on the player screen: item 0 stops playback, item 1 opens the user
 * detail screen for the user id stored in VideoPrefs, and any other item does nothing. The user
 * comes from UserCache when cached and is otherwise built with only its id set.
 */
package app.fenronor.video.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.account.DebugLog;
import app.endpoints.VideoPrefs;
import app.network.cache.UserCache;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class UserDialogClickListener implements DialogInterface.OnClickListener {
    public final VideoPlayerActivity activity;

    public UserDialogClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        User user;
        if (i != 0) {
            if (i == 1) {
                long userIdLong = VideoPrefs.getUserIdLong();
                // An id of 0 or less leaves user null, so for id 0 the screen is not opened and
                // only a log entry is written.
                if (userIdLong > 0) {
                    user = UserCache.getInstance().usersById.get(userIdLong);
                    if (user == null) {
                        user = new User();
                        user.setUserId(userIdLong);
                    }
                } else {
                    user = null;
                }
                if (user != null) {
                    VideoPrefs.hasBitrate(user.getUserId());
                }
                Activity activity = this.activity;
                if (activity == null || user == null) {
                    String str = UserDetailActivity.TAG;
                    DebugLog.logFile(UserDetailActivity.TAG, "start error - activity is null!");
                    return;
                }
                Intent intent = new Intent(activity, UserDetailActivity.class);
                intent.putExtra("extra_user", user);
                // The extras open the detail screen on tab 2 with the disabled-team extra set to
                // false, and startActivity gets no options bundle.
                intent.putExtra("extra_tab_select", 2);
                intent.putExtra("extra_disabled_team", false);
                activity.startActivity(intent, null);
                return;
            }
            return;
        }
        this.activity.stopPlayback();
    }
}
