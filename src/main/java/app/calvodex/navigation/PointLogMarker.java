package app.calvodex.navigation;

/**
 * PointLogModel implements this, and its id method returns the model itself, so also this type.
 */
public interface PointLogMarker {
}
