// Stands in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): a signed-in user's session.
package com.twitter.sdk.android.core;

public class TwitterSession extends Session<TwitterAuthToken> {
    /**
     * Takes no user name, unlike the library's session.
     */
    public TwitterSession(TwitterAuthToken authToken, long userId) {
        super(authToken, userId);
    }
}
