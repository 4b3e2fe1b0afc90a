package app.login.email;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Handles the answer to the saved-credential request started in onConnected.
 */
public class CredentialRequestCallback implements ResultCallback<CredentialRequestResult> {
    private static final String TAG = "LoginEmailFragment";

    public final LoginEmailFragment fragment;

    public CredentialRequestCallback(LoginEmailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called asynchronously when a result is delivered.
     * @param result The result object
     */
    @Override
    public void onResult(@NonNull CredentialRequestResult result) {
        // Cleared first, because every outcome ends the request.
        fragment.isRequesting = false;
        Status status = result.getStatus();
        Log.v(TAG, "Auth.CredentialsApi.request: " + status);
        // Resolving shows a picker and launches it with request code 67. In this branch the
        // loading view is not hidden here.
        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            // This is most likely the case where the user has multiple saved
            // credentials and needs to pick one. This requires showing UI to
            // resolve the read request.
            LoginEmailFragment.resolveResult(fragment, status, 67);
        } else if (status.getStatusCode() == CommonStatusCodes.SIGN_IN_REQUIRED) {
            // This is most likely the case where the user does not currently
            // have any saved credentials and thus needs to provide a username
            // and password to sign in.
            fragment.setLoadingVisible(false);
        } else {
            fragment.setLoadingVisible(false);
        }
    }
}
