/*
 * Shows the message of a failed reCAPTCHA verification through the register activity's error
 * display; Throwable.getMessage can return null when the exception carries no message.
 */
package app.account.edit;

import com.google.android.gms.tasks.OnFailureListener;

import app.legacy.navigation.LegacyBaseActivity;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.legacy.ui.login.register.RegisterActivity;

public final class SignUpFailureListener implements OnFailureListener {
    public final RegisterActivity activity;

    @Override
    public final void onFailure(Exception exc) {
        LegacyBaseActivity legacyBaseActivity = this.activity;

        Objects.requireNonNull(legacyBaseActivity);
        legacyBaseActivity.showError(exc.getMessage());
    }

    public SignUpFailureListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }
}
