package v0.a.e;

import android.annotation.SuppressLint;

/**
 * Launches an activity for a result and can be unregistered afterwards.
 *
 * @param <I> the type of the input needed to launch
 */
public abstract class c<I> {
    public abstract void a(@SuppressLint("UnknownNullness") I input, v0.h.c.d options);

    public abstract void b();
}
