package v0.a.e;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Owner of an {@link ActivityResultRegistry}.
 */
public interface d {
    /**
     * Implementers supply the registry that result callbacks are registered with.
     */
    ActivityResultRegistry getActivityResultRegistry();
}
