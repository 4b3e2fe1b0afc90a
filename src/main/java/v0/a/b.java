package v0.a;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Abstract callback holding an enabled flag and the cancellables attached to it.
 */
public abstract class b {
    /**
     * Copy-on-write lets entries be added or removed while the list is iterated.
     */
    public CopyOnWriteArrayList<a> b = new CopyOnWriteArrayList<>();
    public boolean a;

    public b(boolean enabled) {
        this.a = enabled;
    }

    public abstract void a();
}
