/*
 * Mixed static helpers: decoding a file into a bitmap, Base64 PNG encoding, Glide loading with GIF
 * detection and circular channel icons, and bitmap recycling. It also holds membership logic that
 * reconciles a PremiumItem with VideoPrefs flags, shows notices and logs analytics events.
 * CropCircleTransformation is the Glide transformation that loadChannelIcon uses, and it draws
 * into the shared bitmap pool.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.bridge.ServiceLocator2;
import app.endpoints.VideoPrefs;
import app.data.source.preference.AppPreferences;
import app.nav.LifecycleRouter;
import app.ui.alert.AlertCallbacks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PremiumItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;

public class ImageUtil {
    /**
     * Returns null when the file cannot be opened or decoded, because every exception is
     * swallowed; the stream is closed in all cases.
     */
    public static Bitmap decodeFile(final String filename, final BitmapFactory.Options options) {
        FileInputStream inputStream = null;
        Bitmap bitmap = null;

        try {
            final File file = new File(filename);
            inputStream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (final Exception e) {
            // Ignore;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (final IOException e) {
                    // Ignore
                }
            }
        }

        return bitmap;
    }

    public static String encodeToBase64(Bitmap image) {
        Bitmap bitmap = image;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream .toByteArray();
        // Base64.DEFAULT inserts line breaks into the encoded text.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    public static boolean hasPremiumPlan() {
        // Reads isDataSaverOn from the AppPreferences held by VideoPrefs.prefs.
        return ((AppPreferences) VideoPrefs.prefs.getValue()).isDataSaverOn();
    }

    public static boolean isPremium() {
        // True only when both VideoPrefs flags hold. VideoUtil's access checks and the alert
        // choice in applyPremiumStatus depend on this.
        return VideoPrefs.isAutoPlayEnabled() && VideoPrefs.isWifiPreferred();
    }

    public static void loadImage(final ImageView imageView, final String url, final int defaultImageId) {
        com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        // An id of 0 means no placeholder and no error image.
        if (defaultImageId != 0) {
            options = options.placeholder(defaultImageId).error(defaultImageId);
        }

        // The type is the text after the last dot. "a/b.GIF" gives "GIF" and loads as a GIF, while
        // "b.gif?x=1" gives "gif?x=1" and loads as a drawable. A null or empty url, or one with no
        // dot, is compared whole.
        String fileType = url;
        if (!TextUtils.isEmpty(url)) {
            final int startIndex = url.lastIndexOf(".");
            if (startIndex != -1) {
                fileType = url.substring(startIndex + 1);
            }
        }

        com.bumptech.glide.RequestBuilder builder;
        if ("gif".equalsIgnoreCase(fileType)) {
            builder = com.bumptech.glide.Glide.with(AppContext.context).asGif();
        } else {
            builder = com.bumptech.glide.Glide.with(AppContext.context).asDrawable();
        }
        builder.apply(options)
                .load(url)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadChannelIcon(final ImageView imageView, final String url) {
        com.bumptech.glide.RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(AppContext.context).asDrawable();
        // Channel icons are cropped to a circle and show the default channel icon as placeholder
        // and on error.
        builder.apply(
                ((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().transform(new CropCircleTransformation(AppContext.imageCache))
                        .placeholder(R.drawable.default_channel_icon)
                        .error(R.drawable.default_channel_icon))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .load(url)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
    }

    public static void recycleBitmap(final Bitmap bitmap) {
        // Skipping bitmaps that are already recycled keeps repeated calls harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * When the item's premium state differs from VideoPrefs.isWifiPreferred, it stores the item's
     * flags, clears the fullscreen flag and shows a notice. Otherwise it only handles the
     * payment-pending transitions. A null callbackActivity suppresses the alerts and the callback.
     */
    public static void applyPremiumStatus(PremiumItem item, Activity callbackActivity) {
        if (VideoPrefs.isWifiPreferred() != item.isPremium()) {
            // become/unbecome premium membership
            boolean chargeWifi = item.isPremium();
            kotlin.Lazy prefs = VideoPrefs.prefs;
            ((AppPreferences) prefs.getValue()).setShowPreviews(chargeWifi);

            boolean chargeGoogle = item.isChargeGoogle();
            ((AppPreferences) prefs.getValue()).setWifiOnly(chargeGoogle);

            if (!item.isPremium()) {
                if (VideoPrefs.isHighImageQuality()) {
                    // Cancelled during payment pending period
                    AnalyticsUtil.sendEvent("premium_payment_pending_cancel", null);
                }
            }
            VideoPrefs.setFullscreenOn(false);
            // isPremium is evaluated after the preference writes above, so the notice follows the
            // stored state, not item.isPremium.
            if (isPremium()) {
                if (callbackActivity != null) {
                    CoroutineUtils.showAlert(callbackActivity, AppContext.getString(R.string.title_notify_became_premium_membership),
                            AppContext.getString(R.string.message_notify_became_premium_membership));
                }
            } else {
                if (callbackActivity != null) {
                    CoroutineUtils.showAlert(callbackActivity, AppContext.getString(R.string.title_notify_became_normal_membership),
                            AppContext.getString(R.string.message_notify_became_normal_membership));
                }
            }
            // Activities that implement AlertCallbacks are told to refresh through
            // onLoadingChanged.
            if (callbackActivity != null && callbackActivity instanceof AlertCallbacks) {
                ((AlertCallbacks) callbackActivity).onLoadingChanged();
            }
        } else {
            // With the premium state unchanged, this handles only two cases. Entry needs
            // isHighImageQuality false. Completion needs it true and payment status 1. Other
            // combinations do nothing.
            if (item.isPaymentStatusGracePeriod() && !VideoPrefs.isHighImageQuality()) {
                // Enter payment pending period
                VideoPrefs.setFullscreenOn(true);
                if (callbackActivity != null) {
                    CoroutineUtils.showAlert(callbackActivity, AppContext.getString(R.string.title_notify_premium_payment_grace_period),
                            AppContext.getString(R.string.message_notify_premium_payment_grace_period));
                }
                AnalyticsUtil.sendEvent("premium_payment_pending_show", null);
            } else if (VideoPrefs.isHighImageQuality() && item.getPaymentStatus() == 1) {
                // User fills payment during payment pending period
                VideoPrefs.setFullscreenOn(false);
                AnalyticsUtil.sendEvent("premium_payment_pending_pay", null);
            }
        }
    }

    public static void openPremiumAppeal(Activity activity) {
        // Premium users reach the locator's onOpen, which is skipped for a null activity. Others
        // go to PremiumAppealActivity.launch, which receives the activity even when it is null.
        if (isPremium()) {
            if (activity != null) {
                ServiceLocator2.INSTANCE.getLazyLocator().getValue().onOpen(activity);
            }
        } else {
            PremiumAppealActivity.launch(activity);
        }
    }

    /**
     * Glide transformation that crops the largest centred square from the source and draws it as a
     * circle. equals, hashCode and the disk-cache key are identical for every instance.
     */
    public static class CropCircleTransformation implements com.bumptech.glide.load.Transformation<Bitmap> {
        /**
         * These bytes feed the disk cache key, so changing them invalidates icons cached under the
         * old key.
         */
        public static final byte[] ID_BYTES = "jp.co.bravolix.openrecviewapp.legacy.util.ImageUtil.CropCircleTransformation.1"
                .getBytes(com.bumptech.glide.load.Key.CHARSET);

        public com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;

        public CropCircleTransformation(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) {
            this.bitmapPool = bitmapPool;
        }

        @Override
        public com.bumptech.glide.load.engine.Resource<Bitmap> transform(Context context, com.bumptech.glide.load.engine.Resource<Bitmap> input, int outWidth, int outHeight) {
            final Bitmap bitmap = (Bitmap) input.get();
            final int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // For a 200x100 source, size is 100, x is 50 and y is 0, so the shader shifts by -50
            // to bring the middle square to the origin.
            final int x = (bitmap.getWidth() - size) / 2;
            final int y = (bitmap.getHeight() - size) / 2;
            // A pooled bitmap is reused when available, and a new one is allocated when the pool
            // returns null.
            Bitmap toTransform = this.bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
            if (toTransform == null) {
                toTransform = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(toTransform);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (!(x == 0 && y == 0)) {
                Matrix matrix = new Matrix();
                matrix.setTranslate((float) (-x), (float) (-y));
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            paint.setAntiAlias(true);
            // A circle of radius size/2 centred in the square, filled through the shader, keeps
            // only the inscribed disc of the source.
            float radius = ((float) size) / 2.0f;
            canvas.drawCircle(radius, radius, radius, paint);
            // The result is wrapped with the pool so Glide can return the bitmap to it when
            // released.
            return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(toTransform, this.bitmapPool);
        }

        @Override
        public boolean equals(Object o) {
            // All instances compare equal, consistent with the constant hashCode, so Glide treats
            // requests using this transformation as the same key.
            return o instanceof CropCircleTransformation;
        }

        @Override
        public int hashCode() {
            return -1458332120;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }
    }
}
