/*
 * Loads the my-page endpoint as a User. A non-null answer is passed through UserCache and saved
 * with AccountStore.saveProfile before the caller hears of it. The callback is raw and may be
 * null; fetch is only another name for request.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import android.content.Context;

import app.endpoints.ServiceUrls;
import app.network.cache.UserCache;
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

/**
 * Loads the signed-in user's own profile; the answer is cached and saved as the account's profile
 * before the callback runs.
 */
public class UserInfoApi extends ApiClient {

    public UserInfoApi(Context context) {
        super(context);
    }

    public void request(final ApiCallback callback) {
        enqueue(createRequest(GET, ServiceUrls.viewAppUrl + "api/v3/mypage", null, User.class,
                new ApiCallback<User>(new User[0]) {
                    @Override
                    public void onResponse(User user) {
                        if (user != null) {
                            // The cache's returned instance replaces the parsed user, so both the
                            // saved profile and the callback get that instance.
                            user = UserCache.getInstance().cacheUser(user);
                            AccountStore.saveProfile(user);
                        }
                        // A null callback makes this a background refresh: the profile is still
                        // cached and saved.
                        if (callback != null) {
                            callback.onResponse(user);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                }));
    }

    public void fetch(ApiCallback callback) {
        request(callback);
    }
}
