/*
 * Serves the menu's profile load by handing it to UserInfoApi and adapting the ApiCallback to a
 * ResponseListener.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import android.content.Context;

import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.listener.ResponseListener;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

/**
 * User requests of the menu.
 */
public class UserApi extends ApiClient {

    public UserApi(Context context) {
        super(context);
    }

    /**
     * Loads the signed-in user's profile and saves it as the account's profile.
     */
    public void fetchMyProfile(final ResponseListener<User> listener) {
        // The request is enqueued on a new UserInfoApi built from this client's context, not on
        // this client. Caching and saving happen there before the listener runs.
        new UserInfoApi(context).request(new ApiCallback<User>(new User[0]) {
            @Override
            public void onResponse(User response) {
                listener.onResponse(response);
            }

            @Override
            public void onError(ApiError error) {
                listener.onError(error);
            }
        });
    }
}
