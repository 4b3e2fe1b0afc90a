// Stands in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): the callback of an asynchronous Twitter call.
package com.twitter.sdk.android.core;

/**
 * Unlike the library's class, this does not implement Retrofit's Callback.
 */
public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
