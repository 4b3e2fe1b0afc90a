/*
 * Static view helpers: null-tolerant visibility, tag, parent and margin operations, a transition
 * trigger, planar angle and distance, a once-per-key flag map and a rapid repeat-click check. The
 * map and the last-click fields are static, so every caller shares them.
 */
package app.account;

import android.graphics.drawable.Drawable;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.legacy.observer.AppContext;

import java.util.HashMap;
import java.util.Map;

public class ViewUtil {
    /**
     * Maps a key to its flag; an absent key counts as false.
     */
    public static final Map<String, Boolean> map = new HashMap();

    public static void animateLayoutChange(final ViewGroup parent) {
        if (parent == null) {
            return;
        }

        // Changes to the children of parent made after this call are animated.
        TransitionManager.beginDelayedTransition(parent);
    }

    public static boolean checkAndMarkOnce(final String key) {
        // The first call for a key returns false and marks the key; later calls return true until
        // resetOnce. For example, "tip" gives false, then true, then false again after
        // resetOnce("tip").
        final boolean once = map.containsKey(key) ? map.get(key) : false;
        if (!once) {
            map.put(key, true);
        }
        return once;
    }

    public static void resetOnce(final String key) {
        map.put(key, false);
    }

    /**
     * @return angle in degrees between the two points.
     */
    public static double angleBetween(float x1, float y1, float x2, float y2) {
        // atan2 receives the x difference first, so the angle is measured from the positive y axis
        // toward positive x, in the range -180 to 180. (0,0) to (1,0) gives 90 and (0,0) to (0,1)
        // gives 0.
        double rad = Math.atan2(x2 - x1, y2 - y1);
        return rad * 180 / Math.PI;
    }

    public static float distanceBetween(float x1, float y1, float x2, float y2) {
        float diffX = x2 - x1;
        float diffY = y2 - y1;
        // For example, differences of 3 and 4 give 5.
        float diff = (float) Math.sqrt(diffX * diffX + diffY * diffY);
        return diff;
    }

    public static boolean isVisible(final View view) {
        if (view == null) {
            return false;
        }
        return view.getVisibility() == View.VISIBLE;
    }

    public static void setVisible(final View view, boolean visible) {
        if (view != null) {
            // A hidden view uses GONE, so it takes no layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static <T> T getViewTag(final View view, final int key, final Class<T> clazz) {
        if (view != null) {
            final Object tag = view.getTag(key);
            // Returns null when the view is null or the tag is absent or of another type.
            if (tag != null && clazz.isInstance(tag)) {
                return (T) tag;
            }
        }
        return null;
    }

    public static void removeFromParent(final View view) {
        if (view == null) {
            return;
        }

        final ViewParent parent = view.getParent();
        if (parent == null || !(parent instanceof ViewGroup)) {
            return;
        }

        ((ViewGroup) parent).removeView(view);
    }

    public static void setStartDrawable(final TextView textView, final int drawableId) {
        Drawable drawable = null;
        if (drawableId > 0) {
            drawable = AppContext.context.getDrawable(drawableId);
        }
        // An id of 0 or below clears the drawable. The drawable goes in the left slot, and
        // textView must not be null.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void setBottomMargin(final View view, final int margin) {
        // Only RelativeLayout params are changed; views in other layouts are left as they are.
        if (view != null && view.getLayoutParams() != null && view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) view.getLayoutParams()).bottomMargin = margin;
        }
    }

    /**
     * Time and view hash of the last click that isRapidClick accepted. There is one pair for all
     * views, so a click on another view replaces it.
     */
    public static long lastClickTime;
    public static int lastClickViewHash;

    // True when the same view is clicked again within 500 ms of the last recorded click.
    public static boolean isRapidClick(final View view) {
        final long clickTime = System.currentTimeMillis();
        final int hashCode = view.hashCode();
        if (lastClickViewHash == hashCode && clickTime - lastClickTime <= 500) {
            return true;
        }
        // Rejected clicks do not update the record, so the window runs from the last accepted
        // click. For example, clicks at 0, 400 and 800 ms are accepted, rejected and accepted.
        lastClickTime = clickTime;
        lastClickViewHash = view.hashCode();
        return false;
    }
}
