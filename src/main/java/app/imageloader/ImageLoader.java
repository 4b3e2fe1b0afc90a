package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import app.account.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Helper class used to load and cache bitmaps from URLs, sized for an {@link ImageView}.
 */
public class ImageLoader {
    /**
     * At most five downloads run at once; the others wait in the executor's queue.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(5);
    public BitmapCache memoryCache = new BitmapCache();
    public List<ImageRequest> pendingRequests = new ArrayList<ImageRequest>();
    public final Object pendingLock = new Object();
    /** Reference to the "key" used in scratchpad. */
    public ImageRequest lookupRequest = new ImageRequest();
    /**
     * Matrix reused between decodes; a thread takes it by nulling the field under matrixLock, so
     * no two threads share it.
     */
    public static volatile Matrix sharedMatrix;
    public static Object matrixLock = new Object();

    // Static entry points of the legacy views; Glide does the loading through ImageUtil.
    public static void load(ImageView imageView, String url) {
        ImageUtil.loadImage(imageView, url, 0);
    }

    public static void load(ImageView imageView, String url, int defaultImageId) {
        ImageUtil.loadImage(imageView, url, defaultImageId);
    }

    public static void loadThumbnail(ImageView imageView, String url) {
        ImageUtil.loadImage(imageView, url, 0);
    }

    public static void loadIcon(ImageView imageView, String url) {
        ImageUtil.loadChannelIcon(imageView, url);
    }

    public static void loadProfileImage(ImageView imageView, String url) {
        ImageUtil.loadChannelIcon(imageView, url);
    }

    public void cancelRequest(String url) {
        synchronized (pendingLock) {
            lookupRequest.url = url;
            int index = pendingRequests.indexOf(lookupRequest);
            if (index != -1) {
                pendingRequests.remove(index);
            }
        }

    }

    /**
     * Returns the target width; called with width and height arguments swapped, it gives the
     * height. Zero in both requests means natural size; zero in one means that side is free.
     */
    public static int computeTargetDimension(int reqWidth, int reqHeight, int imageWidth, int imageHeight, ScaleType scaleType) {
        if (reqWidth == 0 && reqHeight == 0) {
            return imageWidth;
        }

        // use scaleType to determine how image is scaled
        if (scaleType == ScaleType.FIT_XY) {
            if (reqWidth == 0) {
                return imageWidth;
            }
            return reqWidth;
        } else {
            // determine scale factor to multiply image width/height by
            // to preserve image aspect ratio

            // only one of reqW or reqH are specified
            if (reqWidth == 0) {
                // Example: request 0x100 for a 400x200 image gives scale 0.5, so width 200,
                // preserving the aspect ratio.
                double scaleFactor = ((double) reqHeight) / imageHeight;
                return (int) (imageWidth * scaleFactor);
            } else if (reqHeight == 0) {
                return reqWidth;
            }

            double ratio = (double) imageHeight / imageWidth;
            if (scaleType == ScaleType.CENTER_CROP) {
                // CENTER_CROP fills both sides: a 400x200 image (ratio 0.5) in 100x100 gives
                // 100*0.5 < 100, so width 200.
                if (reqWidth * ratio < reqHeight) {
                    return (int) (reqHeight / ratio);
                } else {
                    return reqWidth;
                }
            } else {
                // Other scale types fit inside: 200x400 (ratio 2) in 100x100 gives 200 > 100, so
                // width 50.
                if (reqWidth * ratio > reqHeight) {
                    return (int) (reqHeight / ratio);
                } else {
                    return reqWidth;
                }
            }
        }
    }

    /**
     * Class that holds the specifications for a request to load a {@link ImageView}.
     */
    public static class ImageRequest {
        /** The cache key that points to the ImageView's bitmap */
        public String cacheKey;
        /** The URL of the ImageView's bitmap. */
        public String url;
        /** The max width of the ImageView. */
        public int width;
        /** The max height of the ImageView. */
        public int height;
        /** The scale type of the ImageView. */
        public ScaleType scaleType;
        public Bitmap.Config config;
        /**
         * Constructor, cacheKey contains width, height and scaleType in addition to the url, so that
         * different sizes of the same image are cached separately.
         */
        public ImageRequest(String requestUrl, int maxWidth, int maxHeight, ScaleType scaleType, Bitmap.Config config) {
            // build cache key
            StringBuilder builder = new StringBuilder(12 + requestUrl.length());
            builder.append("#W").append(maxWidth).append("#H").append(maxHeight).append("#S").append(scaleType.ordinal()).append(requestUrl);
            cacheKey = builder.toString();

            url = requestUrl;
            width = maxWidth;
            height = maxHeight;
            this.scaleType = scaleType;
            this.config = config;
        }

        @Override
        public boolean equals(Object object) {
            // Only url is compared and hashCode is not overridden, so only list lookups by equals
            // are consistent, not hashed collections.
            return ((object instanceof ImageRequest) && (url != null) && url.equals(((ImageRequest) object).url));
        }

        /**
         * Constructor for "key" used in scratchpad, which stores the url for ImageViewer currently being sought/downloaded
         */
        public ImageRequest() {
            cacheKey = null;
            url = null;
            width = 0;
            height = 0;
            scaleType = null;
        }
    }

    /**
     * Decodes a bitmap from the given bytes, scaled to the size of the request.
     */
    public static Bitmap decodeSampledBitmap(byte[] byteArray, ImageRequest request) {
        int idealW = request.width;
        int idealH = request.height;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With no requested size, the image is decoded at full resolution using only the requested
        // config.
        if (idealW == 0 && idealH == 0) {
            options.inPreferredConfig = request.config;
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
        }

        // This first pass reads only the image dimensions into outWidth/outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);

        int imageW = options.outWidth;
        int imageH = options.outHeight;

        ScaleType scaleType = request.scaleType;
        idealW = computeTargetDimension(request.width, request.height, imageW, imageH, scaleType);
        idealH = computeTargetDimension(request.height, request.width, imageH, imageW, scaleType);

        options.inJustDecodeBounds = false;

        // compute bitmap scale
        double wScale = ((double) imageW) / idealW;
        double hScale = ((double) imageH) / idealH;
        // The smaller side ratio is used so neither side drops below its target; for a 1000x800
        // image at 200x200, scale 4 gives inSampleSize 4.
        double scale = Math.min(wScale, hScale);

        // first scale only by powers of 2
        float inSampleSize = 1;
        // inSampleSize is kept to powers of two; the matrix scale below makes up the remaining
        // difference.
        while (inSampleSize * 2 <= scale) {
            inSampleSize *= 2;
        }
        options.inSampleSize = (int) inSampleSize;

        // decode bitmap
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);

        // scale bitmap to required aspect ratio
        if (bitmap != null && (bitmap.getWidth() > idealW || bitmap.getHeight() > idealH)) {


            Matrix matrix;
            synchronized (matrixLock) {
                matrix = sharedMatrix;
                sharedMatrix = null;    // set to null so concurrent thread will create a new matrix
            }
            if (matrix == null) {
                matrix = new Matrix();
            }

            int W = bitmap.getWidth();
            int H = bitmap.getHeight();
            // Scaling the two axes separately reaches the exact target size, with the aspect ratio
            // already worked out by computeTargetDimension.
            matrix.setScale(((float) idealW) / W, ((float) idealH) / H);

            // get scaled bitmap
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, W, H, matrix, true);

            // return matrix
            synchronized (matrixLock) {
                // The matrix is returned only if no other thread has already put one back; any
                // extra matrix is discarded.
                if (sharedMatrix == null) {
                    sharedMatrix = matrix;
                }
            }
            // The unscaled bitmap is recycled to release its pixel memory right away, since only
            // the scaled copy is returned.
            bitmap.recycle();
            bitmap = scaledBitmap;
        }

        return bitmap;
    }

}
