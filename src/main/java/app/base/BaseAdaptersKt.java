/*
 * Static entry points for generated binding code, each a thin call into AppExtensionsKt except
 * setClickListener, which sets the listener directly. They hold no state.
 */
package app.base;

import android.view.View;
import android.widget.ImageView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding adapters called from generated binding classes; they forward to the view extensions of
 * AppExtensionsKt.kt.
 */
public final class BaseAdaptersKt {

    private BaseAdaptersKt() {
    }

    /**
     * visible is boxed, so a binding expression may pass null; handling it is up to
     * AppExtensionsKt.setVisibleGone.
     */
    public static void setVisibleGone(View view, Boolean visible) {
        AppExtensionsKt.setVisibleGone(view, visible);
    }

    public static void setUserIcon(ImageView view, String url) {
        AppExtensionsKt.setUserIcon(view, url);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** Spacing between the children of a flexbox, in pixels. */
    public static void setItemSpacing(FlexboxLayout layout, Float spacingPx) {
        // The float pixel value is passed on as is, with no dp conversion here.
        AppExtensionsKt.setDividerSize(layout, spacingPx);
    }

    /** Density-independent pixels to pixels, with the system display density. */
    public static int dpToPx(int dp) {
        return AppExtensionsKt.getScaledPx(dp);
    }
}
