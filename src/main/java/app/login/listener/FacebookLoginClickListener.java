/*
 * Click handler that starts a Facebook login asking for the email read permission, with results
 * reported to a FacebookLoginCallback bound to the login activity.
 */
package app.login.listener;

import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import app.account.FacebookLoginCallback;

import java.util.Arrays;

import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;

public final class FacebookLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public FacebookLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showLoading(true);
        // Logging out first drops any current Facebook access token, so each click begins a new
        // login instead of reusing an old session.
        LoginManager.getInstance().logOut();
        CallbackManager callbackManager = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookLoginCallback(activity));
        loginManager.logInWithReadPermissions(activity, Arrays.asList("email"));
        // The fresh CallbackManager is kept on the activity; a new one is created and registered
        // on every click.
        activity.facebookCallbackManager = callbackManager;
    }
}
