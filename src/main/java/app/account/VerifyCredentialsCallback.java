package app.account;

import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.services.AccountService;

import app.legacy.observer.CoroutineUtils;
import x0.j.e.a.b.d;
import x0.j.e.a.b.i;
import x0.j.e.a.b.j;
import x0.j.e.a.b.n;
import x0.j.e.a.b.o;
import x0.j.e.a.b.q;
import x0.j.e.a.b.t.m;

public final class VerifyCredentialsCallback extends d<q> {
	
	public final SignInCallback owner;
	
	
	public VerifyCredentialsCallback(SignInCallback owner) {
		super();
		
		this.owner = owner;
	}
	

	@Override
	public void a(TwitterException e) {
		CoroutineUtils.onSignInFailed(this.owner);
	}

	@Override
	public void b(i<q> result) {
		// The session from the sign-in result is kept for its token and secret; the account call
		// below uses the active session instead.
		final n session = result.a.a();
		o twitterCore = o.o();
		o.m();
		// The first store is checked, then the second; with neither holding a session this throws
		// instead of making the request.
		j activeSession = twitterCore.g.d();
		if (activeSession == null) {
            activeSession = twitterCore.h_3.d();
        }
        if (activeSession == null) {
            throw new IllegalStateException("Must have valid session. Did you authenticate with Twitter?");
        }
        final AccountService accountService = twitterCore.n(activeSession).a();
        // Both failure paths report through the same sign-in failure handler, so the owner sees
        // one outcome per attempt.
        accountService.verifyCredentials(false, false, new d<m>() {
        	@Override
        	public void a(TwitterException e) {
        		CoroutineUtils.onSignInFailed(VerifyCredentialsCallback.this.owner);
        	}
        	
        	@Override
        	public void b(i<m> result) {
        		UserProfile profile = new UserProfile();
        		profile.name = result.a.N;
        		profile.snsUserId = result.a.n;
        		// Drop the size suffix to get the full-size profile image.
        		profile.imageUrl = result.a.F.replace("_normal", "");
        		// Email is left null here; this provider's verify call is asked not to include it.
        		profile.email = null;
        		profile.token = session.b;
        		profile.tokenSecret = session.c;
        		profile.provider = "TW";
        		CoroutineUtils.onSignInSucceeded(VerifyCredentialsCallback.this.owner, profile);
        	}
        });
	}
}
