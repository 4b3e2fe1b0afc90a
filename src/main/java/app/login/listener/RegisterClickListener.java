/*
 * Click handler that shows the loading view and opens the registration screen for a result.
 */
package app.login.listener;

import android.content.Intent;
import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.register.RegisterActivity;

public final class RegisterClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showLoading(true);
        Intent intent = new Intent();
        intent.setClass(activity, RegisterActivity.class);
        // Code 71 with RESULT_OK makes AbstractLoginActivity call advanceLoginFlow(0), which ends
        // with the mail-registration success message.
        activity.startActivityForResult(intent, 71);
    }
}
