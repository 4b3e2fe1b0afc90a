/*
 * Receives the outcome of loading a third-party profile image and then logs in with the stored
 * UserProfile fields. On success the bitmap goes to the server as a Base64 user_icon; on failure
 * the icon is null, so loginWithThirdParty leaves user_icon out and the login still runs.
 */
package app.login.listener;

import android.graphics.Bitmap;

import app.account.ImageUtil;
import app.account.UserProfile;
import app.callback.Target2;

public class ThirdPartyImageCallback implements Target2 {
    public final AbstractLoginActivity activity;
    public final UserProfile request;

    public ThirdPartyImageCallback(AbstractLoginActivity activity, UserProfile request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        String encodedImage = ImageUtil.encodeToBase64(bitmap);
        activity.loginWithThirdParty(request.nickname, request.accountId, request.accountType, encodedImage, request.email, request.accessToken, request.accessTokenSecret);
    }

    @Override
    public void onFailure(Exception error) {
        activity.loginWithThirdParty(request.nickname, request.accountId, request.accountType, null, request.email, request.accessToken, request.accessTokenSecret);
    }
}
