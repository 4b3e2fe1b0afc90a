package app.imageloader;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Class that wraps an {@link LruCache} to provide a means to cache bitmaps in memory.
 */

public class BitmapCache {

    public LruCache<String, Bitmap> bitmaps;

    public BitmapCache() {
        // Sizes are in kilobytes in both places, so the cache limit and sizeOf use the same unit.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;
        bitmaps = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                // Entries are weighed by their pixel bytes rather than counted, so large bitmaps
                // evict more entries.
                return bitmap.getByteCount() / 1024;
            }
        };
    }
}
