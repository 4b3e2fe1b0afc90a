// Stands in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): the sign-in flow. It signs nobody in: authorize reports a failure.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("Twitter sign-in is not available"));
    }

    public int getRequestCode() {
        return 140;
    }

    /**
     * Ignores the result; the library hands it to the pending authorize callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
