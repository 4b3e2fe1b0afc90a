/*
 * Marker interface with no members, so implementing it adds no methods.
 */
package media.codec.buffer;

public interface BufferMarker {
}
