/*
 * Turns a tap on a card's user area into a launch of UserDetailActivity, reading the user id and
 * the icon view from the tapped view's tags. The user comes from UserCache when it is cached,
 * otherwise a new User with only the id. The intent also carries the tab to select and a
 * disabled-team flag. When an icon was tagged, it becomes the shared element of the transition.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.handler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import app.account.ViewUtil;
import app.endpoints.VideoPrefs;
import app.network.cache.UserCache;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

/**
 * Taps on the channel area of a movie card: opens the channel of the movie's user, with the icon
 * as the shared element when the card tagged one.
 */
public class MovieClickHandler {

    /**
     * The card tags the user area with the user id (R.id.tag_user_id) and the icon view
     * (R.id.tag_user_icon_view).
     */
    public static void handleClick(View v, Activity activity) {
        if (activity == null) {
            return;
        }
        Long userId = ViewUtil.getViewTag(v, R.id.tag_user_id, Long.class);
        // A missing tag, or an id of zero or below, means no user, and the tap does nothing.
        if (userId == null || userId <= 0L) {
            return;
        }
        User user = UserCache.getInstance().usersById.get(userId);
        if (user == null) {
            // The fallback user carries only its id; its other fields keep their defaults.
            user = new User();
            user.setUserId(userId);
        }
        View icon = ViewUtil.getViewTag(v, R.id.tag_user_icon_view, View.class);
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("extra_user", user);
        // The movies tab is shown first unless the channel is the viewer's own.
        intent.putExtra("extra_tab_select", !VideoPrefs.hasBitrate(user.getUserId()) ? 1 : 0);
        intent.putExtra("extra_disabled_team", false);
        Bundle options = null;
        // Without a tagged icon the options stay null, so the screen opens with the default
        // transition and without extra_share_transition.
        if (icon != null) {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    new Pair<>(icon, activity.getString(R.string.share_element_icon))).toBundle();
            intent.putExtra("extra_share_transition", true);
        }
        activity.startActivity(intent, options);
    }
}
