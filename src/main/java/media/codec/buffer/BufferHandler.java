/*
 * Holds only the BufferMarker it was built with, in a final public field that callers read
 * directly.
 */
package media.codec.buffer;

/**
 * Handles an encoder's output buffers on behalf of the listener it was built with.
 */
public final class BufferHandler {
    public final BufferMarker listener;

    public BufferHandler(BufferMarker listener) {
        this.listener = listener;
    }
}
