// Stands in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): the REST client of a session.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

public class TwitterApiClient {
    private final Session session;

    public TwitterApiClient(Session session) {
        this.session = session;
    }

    public AccountService getAccountService() {
        return new AccountService(session);
    }
}
