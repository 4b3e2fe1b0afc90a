/*
 * Click handler that sends any click on its view to the login activity's onBackPressed, so that
 * view acts as a back button.
 */
package app.login.listener;

import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;

public final class BackClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public BackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
