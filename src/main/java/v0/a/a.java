package v0.a;

/**
 * An object that can be cancelled by a call to {@link #cancel()}.
 */
public interface a {
    /**
     * No return value, so callers cannot tell whether anything was cancelled.
     */
    void cancel();
}
