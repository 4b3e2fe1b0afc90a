/*
 * Click handler of the login screen that shows the loading state, then creates a
 * TwitterAuthClient, keeps it on the activity and starts authorisation with a callback bound to
 * that same activity.
 */
package app.login.listener;

import android.view.View;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import app.account.VerifyCredentialsCallback;

import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;

public final class TwitterLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public TwitterLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the provider's authorisation. The activity keeps the client so its activity result
     * reaches it; the signed-in session then goes through VerifyCredentialsCallback.
     */
    @Override
    public final void onClick(View view) {
        activity.showLoading(true);
        TwitterAuthClient authClient = new TwitterAuthClient();
        // Each click creates a fresh client and overwrites the one an earlier click left on the
        // activity.
        activity.twitterAuthHandler = authClient;
        authClient.authorize(activity, new VerifyCredentialsCallback(activity));
    }
}
