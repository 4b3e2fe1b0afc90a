/*
 * Static holder for an application Context and shared image helpers, with shortcuts that resolve
 * colors, dimensions and strings through it.
 */
package app.legacy.observer;

import android.content.Context;

import app.imageloader.ImageLoader;
import androidx.core.content.ContextCompat;

public class AppContext {
    public static ImageLoader converter = new ImageLoader();

    /**
     * Must be assigned before use: the resource helpers dereference it, while getContext, get and
     * getAppContext simply return it, possibly null.
     */
    public static Context context;
    public static com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool imageCache;

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * Returns a size in whole pixels from getDimensionPixelSize.
     */
    public static int getDimension(int resId) {
        return AppContext.context.getResources().getDimensionPixelSize(resId);
    }

    public static String getString2(int resId) {
        // A resource id of 0 yields an empty string instead of a lookup, and getFormattedString
        // does the same.
        if (resId == 0) {
            return "";
        }
        return AppContext.context.getResources().getString(resId);
    }

    public static String getString(int resId) {
        return getString2(resId);
    }

    /**
     * A call with no format arguments resolves to getString(int) instead, since Java prefers the
     * non-varargs overload.
     */
    public static String getString(int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        if (resId == 0) {
            return "";
        }
        return AppContext.context.getResources().getString(resId, formatArgs);
    }
}
