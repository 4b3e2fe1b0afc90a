// Stands in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): the value a successful call delivers.
package com.twitter.sdk.android.core;

public class Result<T> {
    /**
     * Holds only the data; the library's Result also carries the HTTP response.
     */
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
