package v0.a.d;

import android.content.Context;

/**
 * Listener called with a {@link Context} once it is available.
 */
public interface b {
    void a(Context context);
}
