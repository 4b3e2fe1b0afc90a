/*
 * Walks shown view trees depth-first to find views by type or by exact text, then taps them,
 * climbs to their rows or measures where they sit. click and fromSettings build on text(),
 * nextStarted polls the Robolectric shadow application for started intents, and below builds on
 * onScreen. Every search checks the node itself before its children.
 */
package acct;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity;
import org.robolectric.RuntimeEnvironment;
import stubs.start.Screen;

import static org.robolectric.Shadows.shadowOf;

/** Tiny helper of the account and settings tests: finds a shown view and taps a row by its text. */
public final class Rows {

    private Rows() {
    }

    /**
     * A pre-order search that returns the first match, which can be v itself; it returns null when
     * nothing matches.
     */
    public static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Appends every match, in pre-order, to out and returns that same list, so the caller can pass
     * one list to gather results from several roots.
     */
    public static <V extends View> java.util.List<V> all(View v, Class<V> type, java.util.List<V> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    public static TextView text(View v, String text) {
        // A view that is not VISIBLE cuts off its whole subtree, so text hidden under a GONE
        // parent is never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The match is exact and whole-string through contentEquals, so "Close" does not match
        // "Close all".
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's child) that holds {@code v}. */
    public static View rowOf(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // The loop stops at the direct child of the RecyclerView, which is the row view that the
        // adapter bound.
        return v;
    }

    /** Taps the nearest clickable view holding the shown text. */
    public static void click(View root, String text) {
        View v = text(root, text);
        // A missing text fails the test with the text named, instead of ending in a null pointer.
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The walk goes up to the first clickable ancestor; if nothing on the path is clickable,
        // the topmost view reached is clicked.
        v.performClick();
    }

    /** Opens the settings as the menu does, taps the row of {@code label} and opens the screen it starts. */
    public static Activity fromSettings(int label) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity settings = Screen.open(app, new Intent(app, SettingActivity.class));
        click(settings.getWindow().getDecorView(), settings.getString(label));
        // The settings screen starts the next screen through an intent, and the shadow application
        // records it, so that intent is opened here as its own activity.
        return Screen.open(app, shadowOf(app).getNextStartedActivity());
    }

    /** Whether the check-list row showing {@code text} shows its check mark: shown, with an image and a size. */
    public static boolean checked(View root, String text) {
        View row = text(root, text);
        while (row.getId() != R.id.row_checklist) row = (View) row.getParent();
        // The check mark is looked up inside the found row, so another row's mark is never read.
        android.widget.ImageView mark = row.findViewById(R.id.row_check_list_checker);
        return mark.getVisibility() == View.VISIBLE && mark.getDrawable() != null && mark.getWidth() > 0 && mark.getHeight() > 0;
    }

    /** The next screen the app started, waiting (on a busy machine) for the app's work to get there. */
    public static Intent nextStarted() {
        Intent next = null;
        // The shadow is polled for up to 20 settle rounds and null comes back if no start is seen,
        // so the caller decides whether that fails.
        for (int i = 0; i < 20 && next == null; i++) {
            Screen.settle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** Where {@code v} is drawn on the screen. */
    public static android.graphics.Rect onScreen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // The rect is in screen coordinates; for example, a view at (10, 40) that is 100 by 20
        // gives the rect (10, 40, 110, 60).
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Whether {@code below} starts under the bottom of {@code above} (and both have a size). */
    public static boolean below(View below, View above) {
        // Edges that touch count as below (>=), and a view with zero height always gives false, so
        // layout must have run first.
        return above.getHeight() > 0 && below.getHeight() > 0 && onScreen(below).top >= onScreen(above).bottom;
    }
}
