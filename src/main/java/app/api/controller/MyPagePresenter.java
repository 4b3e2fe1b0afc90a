/*
 * Queues two account requests through ApiClient, each URL made by appending a path to
 * ServiceUrls.viewAppUrl. loadMyPage also puts a transformer on the caller's callback, so the
 * fetched user is merged into UserCache and its profile fields are written to AppPreferences
 * before the callback gets it.
 */
package app.api.controller;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.callback.AsyncCallback;
import app.callback.ResultTransformer;
import app.channel.model.MovieBadge;
import app.data.source.preference.AppPreferences;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.network.cache.UserCache;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import jp.co.bravolix.openrecviewapp.legacy.network.model.ApproveItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class MyPagePresenter extends ApiClient {
    public MyPagePresenter(Activity activity) {
        super(activity);
    }

    public MyPagePresenter(Fragment fragment) {
        super(fragment);
    }

    public void loadApproveItems(AsyncCallback<ApproveItem> callback) {
        String url = new StringBuilder().append(ServiceUrls.viewAppUrl).append("api/v3/get_approve").toString();
        // Uses the same method code as loadMyPage, and the callback is passed on with no
        // transformer set here.
        enqueue(createRequest(1, url, callback));
    }

    public void loadMyPage(AsyncCallback<User> callback) {
        String url = new StringBuilder().append(ServiceUrls.viewAppUrl).append("api/v3/mypage").toString();
        // Caches the fetched user and stores its profile fields in the preferences
        callback.transformer = new ResultTransformer() {
            @Override
            public Object transform(Object obj, Bundle bundle) {
                User user = (User) obj;
                if (user != null) {
                    // cacheUser returns the instance already stored for that id, with the new
                    // fields copied in. The preferences are filled from that shared instance, and
                    // the callback receives it rather than the parsed one.
                    user = UserCache.getInstance().cacheUser(user);
                    String userName = user.getUserName();
                    Lazy lazy = org.koin.java.KoinJavaComponent.inject(AppPreferences.class);
                    ((AppPreferences) lazy.getValue()).setUserName(userName);
                    String userIcon = user.getUserIcon();
                    ((AppPreferences) lazy.getValue()).setAvatarUrl(userIcon);
                    long fenronorUserId = user.getFenronorUserId();
                    ((AppPreferences) lazy.getValue()).setFenronorUserId(fenronorUserId);
                    long userId = user.getUserId();
                    ((AppPreferences) lazy.getValue()).setUserId(userId);
                    boolean creator = user.isCreator();
                    ((AppPreferences) lazy.getValue()).setCreator(creator);
                    MovieBadge userStatus = user.getUserStatusValue();
                    // This check throws when the status is null. By then the name, icon, ids and
                    // creator flag are already written, so only the badge is left unset.
                    Intrinsics.checkNotNullParameter(userStatus, "userStatus");
                    ((AppPreferences) lazy.getValue()).setMovieBadge(userStatus);
                }
                // A null user leaves the cache and the preferences untouched and is returned as
                // null.
                return user;
            }
        };
        enqueue(createRequest(1, url, callback));
    }
}
