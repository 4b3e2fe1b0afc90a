/*
 * Handles the result of saving login credentials with the Credentials API. A failed save is logged
 * and passed to resolveResult with request code 66, which may open a resolution screen. Then,
 * whatever the outcome, the hosting activity gets a back press to leave the login screen.
 */
package app.login.email;

import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class CredentialSaveCallback implements ResultCallback {
    private static final String TAG = "LoginEmailFragment";

    public final LoginEmailFragment fragment;

    public CredentialSaveCallback(LoginEmailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called asynchronously when a result is delivered.
     *
     * @param result The result object
     */
    @Override
    public void onResult(@NonNull Result result) {
        Status status = (Status) result;
        if (status.isSuccess()) {
            Log.d(TAG, "Credential saved");
        } else {
            Log.d(TAG, "Attempt to save credential failed " +
                    status.getStatusMessage() + " " +
                    status.getStatusCode());
            LoginEmailFragment.resolveResult(fragment, status, 66);
        }
        final LoginEmailFragment fragment = this.fragment;
        final int none = LoginEmailFragment.NONE;
        final ComponentActivity activity = fragment.getActivity();
        // getActivity() returns null once the fragment is detached, so the back press is skipped
        // then.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
