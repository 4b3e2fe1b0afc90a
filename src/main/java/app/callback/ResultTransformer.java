/*
 * Maps a result to a new value, using a Bundle of extra data.
 */
package app.callback;

import android.os.Bundle;

public interface ResultTransformer<T> {
    T transform(T t, Bundle bundle);
}
