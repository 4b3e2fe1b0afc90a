/*
 * Helpers for the home-area tests: reading fixtures from disk, signing in or out, opening the
 * launcher on one bottom tab, and searching a window's views by type, by clickability, by click
 * listener, by text, or for the list row that holds a view. The searches run depth-first in child
 * index order. Except for listening, they skip any subtree that is not VISIBLE, so each returns
 * the first shown match. Taps and scrolls end with Screen.settle so the app's posted work runs
 * before the next assertion.
 */
package home;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

/** The home area's tests: fixtures of src/test/resources/home, sign-in, and the launcher with one tab chosen. */
public final class Home {

    private Home() {
    }

    public static String res(String name) throws Exception {
        // Reads from the file system relative to the working directory, not from the classpath. It
        // trims the text so it can be spliced into larger JSON without a trailing newline.
        return new String(Files.readAllBytes(Paths.get("src/test/resources/home/" + name)), StandardCharsets.UTF_8).trim();
    }

    /** A V5 answer holding {@code items} (JSON objects separated by commas). */
    public static String v5(String items) {
        // An empty items string gives an empty array, and two objects joined by a comma give a
        // two-item array inside the status-0 envelope.
        return "{\"status\":0,\"data\":{\"type\":\"item\",\"items\":[" + items + "]}}";
    }

    public static void signIn() {
        // The scripted session answer returns the same user token and terminal id that are saved
        // here.
        VideoPrefs.saveLoginSession(1L, "t1", "u1", "me", "a1");
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\":\"u1\",\"terminal_id\":\"t1\"}");
    }

    public static void signOut() {
        // Clears what VideoPrefs.prefs holds, which drops the login saved by signIn.
        VideoPrefs.prefs.getValue().clear();
    }

    /** Opens the launcher and selects the bottom tab {@code menuItemId} as a tap does. */
    public static Activity openTab(int menuItemId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so this opens the same activity that
        // the package's launcher entry starts.
        Activity top = Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ((BottomNavigationView) top.findViewById(R.id.bottomNavigation)).setSelectedItemId(menuItemId);
        // Selecting by id runs the tab's selection listener as a tap would. Settling lets the
        // tab's requests and fragment changes finish.
        Screen.settle();
        return top;
    }

    public static List<String> texts(Activity activity) {
        return Screen.texts(activity.getWindow().getDecorView());
    }

    /**
     * True when any logged request has this method and exact path. A null queryPart ignores the
     * query; otherwise it must appear in the query's string form, where an absent query reads as
     * "null".
     */
    public static boolean sent(String method, String path, String queryPart) {
        return StartApp.api.requests().stream().anyMatch(r -> r.method.equals(method) && r.path.equals(path)
                && (queryPart == null || String.valueOf(r.query).contains(queryPart)));
    }

    /** The first shown view of {@code type} under {@code view}, in layout order. */
    public static <T extends View> T find(View view, Class<T> type) {
        // A hidden view hides its whole subtree, so nothing beneath it is returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        // A matching view is returned before its children are searched, so an outer RecyclerView
        // wins over any nested one.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps {@code view}, or the nearest ancestor that takes taps, and lets the app settle. */
    public static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // Unlike Fixture.tap, the climb above stops at the first clickable view rather than the
        // first view with a listener. If no ancestor is clickable, it ends at the topmost View.
        view.performClick();
        Screen.settle();
    }

    /** The row of a list (the child of its RecyclerView) that holds {@code view}. */
    public static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        // view must lie inside a RecyclerView: the loop climbs until the parent is one, casting
        // each parent to View along the way.
        return view;
    }

    /** The first shown view under {@code view} that takes taps and is of {@code type}, or null. */
    public static <T extends View> T clickable(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // A view of the right type that is not clickable does not end the search; its children are
        // still searched.
        if (type.isInstance(view) && view.isClickable()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = clickable(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view under {@code row} (not {@code row} itself) with a click listener, or null. */
    public static View listening(View row) {
        // Each child is checked before the search descends into it, so when both a child and its
        // grandchild have listeners, the child is returned. row's own listener and visibility are
        // never considered.
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View child = ((ViewGroup) row).getChildAt(i);
                if (child.hasOnClickListeners()) return child;
                View found = listening(child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the first shown list of {@code activity} to its end, as a user does to see more. */
    public static void scrollToEnd(Activity activity) {
        androidx.recyclerview.widget.RecyclerView list = find(activity.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        // Scrolls the first shown RecyclerView to its last adapter position; with ten items that
        // is position 9.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screen.settle();
    }

    /** Where {@code view} is laid out in its window. */
    public static android.graphics.Rect inWindow(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        // Builds the Rect from the window location plus the laid-out size: a 100 by 50 view at
        // (10, 20) gives left 10, top 20, right 110, bottom 70.
        return new android.graphics.Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }

    /** The shown view whose text is {@code text}, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so spanned or styled text matches a plain String with
        // the same characters.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
