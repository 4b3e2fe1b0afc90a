package app.playlist.ui;

/**
 * This declares no methods, so implementing it adds no obligations.
 */
public interface PlaylistModelMarker {}
