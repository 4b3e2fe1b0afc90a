package app.epoxy.models;

/**
 * Declares no members; it only tags the types that implement it.
 */
public interface ModelMarker {
    // Marker interface
}
