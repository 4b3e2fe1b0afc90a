package v0.a.e;

import android.annotation.SuppressLint;

/**
 * Callback receiving the result of an activity call.
 *
 * @param <O> the type of the result
 */
public interface b<O> {
    /**
     * Nullness of the result is unspecified, so implementations should accept null.
     */
    void a(@SuppressLint("UnknownNullness") O result);
}
