/*
 * Loads one image request for an ImageLoader: it returns a cached bitmap when present, otherwise
 * downloads, decodes and caches the image, then delivers it to the target. A request counts as
 * live only while its URL sits in the loader's pendingRequests, which is checked before work
 * starts and again after the download, so cancelled requests are dropped. The memory cache is
 * guarded by the loader's monitor and the pending list by pendingLock; target must be a
 * ThirdPartyImageCallback, since every delivery casts to it.
 */
package app.imageloader;

import android.graphics.Bitmap;

import app.callback.Target2;
import app.login.listener.ThirdPartyImageCallback;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the bitmap of an {@link ImageLoader.ImageRequest}, caches it and hands it
 * to a {@link Target2} callback.
 */
public class BitmapLoadTask implements Runnable {

    public final ImageLoader loader;
    public final Target2 target;
    public final ImageLoader.ImageRequest request;

    public BitmapLoadTask(ImageLoader loader, ImageLoader.ImageRequest request, Target2 target) {
        this.loader = loader;
        this.request = request;
        this.target = target;
    }

    @Override
    public void run() {
        synchronized (loader.pendingLock) {
            // lookupRequest is a shared scratch key whose equals compares only url, so it is set
            // and searched under pendingLock.
            loader.lookupRequest.url = request.url;
            // the request was cancelled meanwhile
            if (loader.pendingRequests.indexOf(loader.lookupRequest) == -1) {
                return;
            }
        }
        Bitmap bitmap;
        synchronized (loader) {
            bitmap = loader.memoryCache.bitmaps.get(request.cacheKey);
        }
        // A cache hit is delivered without checking cancellation again and without removing the
        // pending entry.
        if (bitmap != null) {
            ((ThirdPartyImageCallback) target).onSuccess(bitmap);
            return;
        }
        Bitmap b = null;
        try {
            URL url = new URL(request.url);
            InputStream stream = FirebasePerfUrlConnection.openStream(url);
            ByteArrayOutputStream by = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int currentSize = 0;
            try {
                // read returns -1 at end of stream; the whole body is buffered because decoding
                // needs the byte array twice.
                while ((currentSize = stream.read(chunk)) >= 0 ) {
                    by.write(chunk, 0, currentSize);
                }
            } finally {
                stream.close();
            }
            b = ImageLoader.decodeSampledBitmap(by.toByteArray(), request);
            // Undecodable data reports failure and nothing is cached.
            if (b == null) {
                ((ThirdPartyImageCallback) target).onFailure(new Exception("failed to get bitmap"));
                return;
            }
            // The bitmap is cached before the cancellation check, so a cancelled download still
            // fills the cache.
            synchronized (loader) {
                loader.memoryCache.bitmaps.put(request.cacheKey, b);
            }
            // Checked again because cancelRequest may have removed the URL during the download.
            synchronized (loader.pendingLock) {
                loader.lookupRequest.url = request.url;
                if (loader.pendingRequests.indexOf(loader.lookupRequest) == -1) {
                    return;
                }
            }
            ((ThirdPartyImageCallback) target).onSuccess(b);
            // Removing the URL after delivery marks the request done.
            loader.cancelRequest(request.url);
        } catch (IOException ex) {
            ((ThirdPartyImageCallback) target).onFailure(ex);
        }
    }
}
