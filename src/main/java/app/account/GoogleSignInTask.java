/*
 * Turns a Google sign-in result Intent into a UserProfile with a server token, then reports
 * success or failure to a SignInCallback on the main thread. run does blocking work, so it is
 * meant to run off the main thread; both outcomes are posted back through
 * CoroutineUtils.runOnMain. Any exception while reading the account or fetching the token takes
 * the failure path after being logged.
 */
package app.account;

import android.content.Intent;

import app.endpoints.ServiceUrls;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.logging.format.LogFormatter;
import app.logging.sink.LogLevel;
import app.logging.sink.LogWriter;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignInTask implements Runnable {

    public final Intent intent;

    public final SignInCallback callback;

    public GoogleSignInTask(Intent intent2, SignInCallback callback2) {
        this.intent = intent2;
        this.callback = callback2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(this.intent);
        try {
            // getResult throws ApiException when sign-in did not succeed, which sends control to
            // the catch block.
            final GoogleSignInAccount result = signedInAccountFromIntent.getResult(ApiException.class);
            StringBuilder sb = new StringBuilder();
            // The token scope is the audience prefix followed by the server client id from
            // ServiceUrls.
            sb.append("audience:server:client_id:");
            sb.append(ServiceUrls.googleClientId);
            final UserProfile userProfile = new UserProfile();
            userProfile.nickname = result.getDisplayName();
            userProfile.accountId = result.getId();
            userProfile.iconUrl = result.getPhotoUrl() != null ? result.getPhotoUrl().toString() : null;
            userProfile.email = result.getEmail();
            // GoogleAuthUtil.getToken blocks on network I/O and must not run on the main thread.
            userProfile.accessToken = GoogleAuthUtil.getToken(AppContext.context, result.getAccount(), sb.toString());
            // Google accounts carry no token secret, so it is set to null explicitly.
            userProfile.accessTokenSecret = null;
            userProfile.accountType = "GO";
            // The profile is fully filled before being posted, so the main-thread handler sees
            // every field.
            CoroutineUtils.runOnMain(new Runnable() {
                @Override
                public final void run() {
                    CoroutineUtils.handleSignIn(GoogleSignInTask.this.callback, userProfile);
                }
            });
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("signInResult:failed=");
            sb2.append(e);
            String sb3 = sb2.toString();
            String str = "GoogleLogin";
            String message = LogFormatter.format(sb3, str);
            try {
                // LogWriter.write can throw ClassNotFoundException; the message then goes to
                // standard output instead.
                LogWriter.write(LogLevel.WARN, message);
            } catch (ClassNotFoundException classNotFoundException) {
                // fall back to standard output when the log writer is unavailable
                System.out.print((Object) message);
            }
            // Failure is reported on the main thread, like success.
            CoroutineUtils.runOnMain(new Runnable() {
                @Override
                public final void run() {
                    CoroutineUtils.handleSignInFailure(GoogleSignInTask.this.callback);
                }
            });
        }
    }
}
