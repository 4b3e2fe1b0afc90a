// Stands in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): the SDK entry point with its session store.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    /**
     * Needs no initialization; the library's getInstance throws until Twitter has been
     * initialized.
     */
    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }

    public TwitterApiClient getApiClient(Session session) {
        return new TwitterApiClient(session);
    }
}
