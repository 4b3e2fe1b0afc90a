package app.calvodex.navigation;

/**
 * PointLogModel implements this, and its id method returns this type.
 */
public interface PointLogMarker {
}
