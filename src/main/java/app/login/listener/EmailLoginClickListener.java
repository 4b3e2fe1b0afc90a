/*
 * Click handler that shows the loading view and opens the email login screen for a result.
 */
package app.login.listener;

import android.content.Intent;
import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.email.LoginEmailActivity;

public final class EmailLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public EmailLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showLoading(true);
        Intent intent = new Intent();
        intent.setClass(activity, LoginEmailActivity.class);
        // Request code 61 is not one of the codes AbstractLoginActivity.onActivityResult acts on
        // itself (71 and 161), though a non-OK result still hides the loading view there.
        activity.startActivityForResult(intent, 61);
    }
}
