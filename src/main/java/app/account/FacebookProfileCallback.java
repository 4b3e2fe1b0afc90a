/*
 * Turns the Graph "me" JSON reply into a UserProfile tagged "FB" with the login token and passes
 * it to the sign-in flow. Any failure while building the profile reports a failed login instead.
 */
package app.account;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import app.legacy.observer.CoroutineUtils;

import org.json.JSONObject;

public class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    public final FacebookLoginCallback callback;
    public final AccessToken token;

    public FacebookProfileCallback(FacebookLoginCallback callback, AccessToken token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        try {
            final UserProfile channel = new UserProfile();
            // "name" and "id" are required. A missing key throws JSONException and a null object
            // throws NullPointerException, and both end in notifyLoginFailed below.
            channel.nickname = object.getString("name");
            channel.accountId = object.getString("id");
            // The icon URL is built from the account id, not read from the response.
            channel.iconUrl = "https://graph.facebook.com/" + channel.accountId + "/picture?type=large";
            if (object.has("email")) {
                channel.email = object.getString("email");
            }
            channel.accessToken = token.getToken();
            // This provider's tokens have no secret.
            channel.accessTokenSecret = null;
            channel.accountType = "FB";
            CoroutineUtils.signInWithProfile(callback.signInCallback, channel);
        } catch (Exception e) {
            CoroutineUtils.notifyLoginFailed(callback.signInCallback);
        }
    }
}
