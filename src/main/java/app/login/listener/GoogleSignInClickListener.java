/*
 * Click handler that shows the loading view and launches the Google sign-in screen for a result.
 */
package app.login.listener;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public GoogleSignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showLoading(true);
        // Builds on the default sign-in options and also requests the email address and basic
        // profile.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile().build();
        Intent signInIntent = GoogleSignIn.getClient(activity, gso).getSignInIntent();
        // Code 161 is handled in AbstractLoginActivity.onActivityResult, which passes the returned
        // intent to GoogleSignInTask on a background thread.
        activity.startActivityForResult(signInIntent, 161);
    }
}
