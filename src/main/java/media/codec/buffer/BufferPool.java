/*
 * Allocates ten PooledBuffer entries of the given byte size when constructed and keeps them in a
 * fixed ten-slot public array.
 */
package media.codec.buffer;

public final class BufferPool {
    public PooledBuffer[] buffers = new PooledBuffer[10];

    public class PooledBuffer {
        public PooledBuffer(int size) {
            // the allocated array is not kept
            byte[] buffer = new byte[size];
        }
    }

    public BufferPool(int size) {
        // Fills every slot, so no element of buffers is null after construction.
        for (int i = 0; i < 10; i++) {
            buffers[i] = new PooledBuffer(size);
        }
    }
}
