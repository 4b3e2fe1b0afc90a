/*
 * Handles the Facebook SDK login result. On success it sends an asynchronous Graph "me" request
 * for id, name and email, and gives the reply to FacebookProfileCallback together with the token.
 * A cancel hides the loading indicator, and an error reports a failed sign-in.
 */
package app.account;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import app.legacy.observer.CoroutineUtils;
import app.login.listener.AbstractLoginActivity;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final SignInCallback signInCallback;

    public FacebookLoginCallback(SignInCallback signInCallback) {
        this.signInCallback = signInCallback;
    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        // Uses the SDK's current access token, not the one inside loginResult.
        final AccessToken token = AccessToken.getCurrentAccessToken();
        GraphRequest request = GraphRequest.newMeRequest(token, new FacebookProfileCallback(this, token));

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        final SignInCallback listener = signInCallback;
        // The callback is cast to AbstractLoginActivity to reach showLoading, so it has to be one.
        if (listener != null) {
            ((AbstractLoginActivity) listener).showLoading(false);
        }
    }

    @Override
    public void onError(FacebookException error) {
        CoroutineUtils.notifyLoginFailed(signInCallback);
    }
}
