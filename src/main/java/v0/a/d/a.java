package v0.a.d;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Holds the currently available context and the listeners waiting for it. */
public final class a {
    /**
     * Volatile makes a context set on one thread visible to other threads without locking.
     */
    public volatile Context b;
    /**
     * The concurrent set tolerates changes during iteration and stores a duplicate listener once.
     */
    public final Set<b> a = new CopyOnWriteArraySet<>();
}
