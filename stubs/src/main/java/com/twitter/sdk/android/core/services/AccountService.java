// Stands in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): the account endpoints. No Twitter server is reached: every call fails.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Session;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

public class AccountService {
    private final Session session;

    public AccountService(Session session) {
        this.session = session;
    }

    public void verifyCredentials(Boolean includeEntities, Boolean skipStatus, Callback<User> callback) {
        callback.failure(new TwitterException("Twitter is not available"));
    }
}
