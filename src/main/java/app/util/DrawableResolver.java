/*
 * Static-only access to AppCompatResources.getDrawable, so callers need no AppCompat import. The
 * private constructor prevents instances.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Drawable lookups that also inflate vector drawables on older platforms.
 */
public final class DrawableResolver {

    private DrawableResolver() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
