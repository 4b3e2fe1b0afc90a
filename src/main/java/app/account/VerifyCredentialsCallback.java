/*
 * Finishes a Twitter sign-in by verifying the account before the sign-in is reported. When login
 * succeeds, success keeps the login's auth token, looks up the active session and asks its account
 * service for the signed-in user. The user's details and the kept token and secret then go into a
 * UserProfile, which is passed to the owner through CoroutineUtils. A failure at the login step or
 * the verify step is reported to the same owner as a failed sign-in.
 */
package app.account;

import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.services.AccountService;

import app.legacy.observer.CoroutineUtils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Session;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

public final class VerifyCredentialsCallback extends Callback<TwitterSession> {
	
	/**
	 * The owner receives every outcome: both failure handlers and the nested success handler pass
	 * it to CoroutineUtils.
	 */
	public final SignInCallback owner;
	
	
	public VerifyCredentialsCallback(SignInCallback owner) {
		super();
		
		this.owner = owner;
	}
	

	@Override
	public void failure(TwitterException e) {
		CoroutineUtils.onSignInFailed(this.owner);
	}

	@Override
	public void success(Result<TwitterSession> result) {
		// Kept in a final local so the nested callback can still read the token and secret after
		// this method has returned.
		final TwitterAuthToken session = result.data.getAuthToken();
		TwitterCore twitterCore = TwitterCore.getInstance();
		// Without an active session this throws instead of making the request.
		Session activeSession = twitterCore.getSessionManager().getActiveSession();
        if (activeSession == null) {
            throw new IllegalStateException("Must have valid session. Did you authenticate with Twitter?");
        }
        final AccountService accountService = twitterCore.getApiClient(activeSession).getAccountService();
        // The result comes back through the anonymous callback, so this method returns before the
        // profile is built.
        accountService.verifyCredentials(false, false, new Callback<User>() {
        	@Override
        	public void failure(TwitterException e) {
        		CoroutineUtils.onSignInFailed(VerifyCredentialsCallback.this.owner);
        	}
        	
        	@Override
        	public void success(Result<User> result) {
        		UserProfile profile = new UserProfile();
        		profile.nickname = result.data.name;
        		profile.accountId = result.data.idStr;
        		// Drop the size suffix to get the full-size profile image.
        		profile.iconUrl = result.data.profileImageUrl.replace("_normal", "");
        		profile.email = null;
        		// The token and secret come from the login result kept above, not from the verify
        		// response. For the icon, replace removes every "_normal", so
        		// ".../photo_normal.jpg" becomes ".../photo.jpg".
        		profile.accessToken = session.token;
        		profile.accessTokenSecret = session.secret;
        		profile.accountType = "TW";
        		// The owner is told of success only after the verify request succeeds, so a login
        		// whose verify request fails is reported as a failure.
        		CoroutineUtils.onSignInSucceeded(VerifyCredentialsCallback.this.owner, profile);
        	}
        });
	}
}
