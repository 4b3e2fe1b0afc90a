/*
 * Shows a channel page on the TV by filling the hooks of DetailBaseActivity from the User passed
 * in the intent. loadDetail asks for the full user record into detailView, the getters supply
 * icon, cover, name, counts and introduction, and createPresenter supplies the movie row. The
 * favorite key is relabelled as follow, and onFavoriteClicked posts an add or delete for this user
 * and, on success, flips the flag and redraws the overview. isValidItem decides whether the
 * intent's item can be shown at all.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.leanback.widget.Presenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ServiceUrls;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.data.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApiResponse;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailDescriptionPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.detail.DetailBaseActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting.TVLoginActivity;

/**
 * The TV page of a channel: its icon, name, counts and introduction, follow / unfollow, and its
 * movies.
 */
public class TVChannelDetailActivity extends DetailBaseActivity {

    /**
     * Does nothing when the activity or user is null. With an icon view, a shared-element
     * transition on that view is requested and the "transition" extra is set. Without one, options
     * stay null and the screen opens with the default animation.
     */
    public static void open(Activity activity, User user, View iconView) {
        if (activity == null || user == null) {
            return;
        }
        Intent intent = new Intent(activity, TVChannelDetailActivity.class);
        intent.putExtra("item", user);
        Bundle options = null;
        if (iconView != null) {
            intent.putExtra("transition", true);
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, iconView,
                    activity.getString(R.string.share_element_icon)).toBundle();
        }
        activity.startActivity(intent, options);
    }

    /** The channel's movies, newest first. */
    public static final class ChannelMoviesRow extends DetailController<Movie, MovieListItem> {
        public final User user;

        public ChannelMoviesRow(Activity activity, Presenter presenter, User user) {
            super(activity, presenter);
            this.user = user;
        }

        @Override
        public void load() {
            // The channel id prefers getId and falls back to getIdentifyId when getId is null or
            // empty.
            String channelId = !TextUtils.isEmpty(user.getId()) ? user.getId() : user.getIdentifyId();
            requestMovies(ServiceUrls.publicUrl + "external/api/v5/movies?sort=published_at&channel_id=" + channelId);
        }
    }

    public final User user() {
        // item holds the intent's object. isValidItem accepts only User items, so this cast
        // matches what that check lets through.
        return (User) item;
    }

    @Override
    public void logScreenView() {
        analytics.getValue().trackActivity(this, getScreenName(), user().getUserId());
    }

    @Override
    public void loadDetail() {
        Map<String, String> params = new HashMap<>();
        // The detail request names the channel by its numeric user id, not by the string id used
        // for the movie list.
        params.put("user_id", Long.toString(user().getUserId()));
        ApiClient api = new ApiClient(this);
        api.enqueue(api.createRequest(ApiClient.GET, ServiceUrls.apiBaseUrl + "api/v3/user/detail", params, User.class, detailView));
    }

    @Override
    public DetailController createPresenter() {
        return new ChannelMoviesRow(this, new DetailDescriptionPresenter(), user());
    }

    @Override
    public boolean isValidItem(Object item) {
        // Accepts a User with a positive numeric id or a non-empty string id. A User with neither,
        // or an object of another type, is rejected.
        return item instanceof User && (((User) item).getUserId() > 0 || !TextUtils.isEmpty(((User) item).getId()));
    }

    @Override
    public String getTitleFile2() {
        return user().getUserIcon();
    }

    @Override
    public String getCoverFile2() {
        return user().getBackgroundFile();
    }

    @Override
    public String getTitle2() {
        return user().getUserName();
    }

    @Override
    public String getPlatformString2() {
        return null;
    }

    @Override
    public String getStatsText() {
        String linefeed = System.getProperty("line.separator");
        // Counts are formatted with US grouping, so 12345 followers reads "12,345" whatever the
        // device locale. The two lines are joined with the system line separator.
        return getString(R.string.follower) + "    " + String.format(java.util.Locale.US, "%,d", user().getFollowers())
                + linefeed + getString(R.string.movie) + "    " + String.format(java.util.Locale.US, "%,d", user().getMovies());
    }

    @Override
    public String getIntroduction2() {
        return user().getUserIntroduce();
    }

    @Override
    public Point getPosterSize() {
        return new Point(400, 400);
    }

    @Override
    public boolean isRatingAvailable() {
        return false;
    }

    @Override
    public boolean isTrailerAvailable() {
        return false;
    }

    @Override
    public String getFavoriteLabel() {
        return getString(R.string.follow);
    }

    @Override
    public boolean isFavorite2() {
        return user().isFollow();
    }

    /** Follows or unfollows the channel; logged-out viewers log in first. */
    @Override
    public void onFavoriteClicked() {
        // A logged-out viewer is sent to login and no request is made.
        if (!UserSession.isLoggedIn()) {
            TVLoginActivity.start(this);
            return;
        }
        // The wanted state is captured before the request, so the callback applies exactly what
        // was asked. Following posts to add, unfollowing posts to del.
        final boolean follow = !user().isFollow();
        Map<String, String> params = new HashMap<>();
        params.put("favorite_user_id", Long.toString(user().getUserId()));
        ApiClient api = new ApiClient(this);
        String url = ServiceUrls.apiBaseUrl + (follow ? "api/v3/user/favorite_user/add" : "api/v3/user/favorite_user/del");
        api.enqueue(api.createRequest(ApiClient.POST, url, params, ApiResponse.class, new ApiCallback<ApiResponse>(new ApiResponse[0]) {
            @Override
            public void onResponse(ApiResponse response) {
                // The local flag changes only after the server answers. On error it stays as it
                // was and the error is shown.
                user().setFollow(follow);
                updateOverview();
            }

            @Override
            public void onError(ApiError error) {
                showError(error);
            }
        }));
    }

    @Override
    public String getScreenName() {
        return "tv_channel_detail";
    }

    @Override
    public String getMoreScreenName() {
        return "tv_channel_detail_more";
    }
}
