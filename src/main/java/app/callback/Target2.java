package app.callback;

/**
 * Marker type; BitmapLoadTask casts it to ThirdPartyImageCallback.
 */
public interface Target2 {
}
