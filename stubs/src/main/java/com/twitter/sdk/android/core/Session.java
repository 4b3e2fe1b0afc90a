// Stands in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): a signed-in session.
package com.twitter.sdk.android.core;

public class Session<T extends TwitterAuthToken> {
    private final T authToken;
    private final long id;

    public Session(T authToken, long id) {
        this.authToken = authToken;
        this.id = id;
    }

    public T getAuthToken() {
        return authToken;
    }

    public long getId() {
        return id;
    }
}
