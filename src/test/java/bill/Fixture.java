/*
 * Shared steps of the billing, studio and widget tests: reading fixture text from the test
 * classpath, scripting the session answer that StartApp.api gives, opening an activity through
 * Screen, and finding and tapping views by their shown text. session() has to be scripted before a
 * screen opens whose first request is the signed session call. view and tap both search a window's
 * decor view depth-first and fail with every shown text when the label is absent.
 */
package bill;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

import stubs.start.Screen;
import stubs.start.StartApp;

/** Tiny helper of the billing, studio and widget tests: fixtures, a signed-in session, a screen. */
public final class Fixture {

    private Fixture() {
    }

    /** The text of src/test/resources/{@code name}. */
    public static String json(String name) {
        // The leading slash resolves name from the classpath root rather than from this class's
        // package, so "billing/balance.json" reads the resource at exactly that path.
        // Try-with-resources closes the stream.
        try (InputStream in = Fixture.class.getResourceAsStream("/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read failure becomes unchecked so callers can build fixtures inline, and the
            // message carries the resource name.
            throw new IllegalStateException(name, e);
        }
    }

    /** Lets the app open its session with the stand-in (the first call of every signed request). */
    public static void session() {
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\":\"user-token\",\"terminal_id\":\"terminal-1\"}");
    }

    /**
     * Points the intent at screen within the Robolectric application before Screen.open, so
     * callers only supply extras, as in new Intent().putExtra(...).
     */
    public static Activity open(Class<? extends Activity> screen, Intent intent) throws Exception {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Screen.open(RuntimeEnvironment.getApplication(), intent);
    }

    /** Taps the view showing {@code text} (or the nearest parent that takes taps). */
    public static void tap(Activity activity, String text) {
        tap(view(activity, text));
    }

    /** Taps {@code view} (or the nearest parent that takes taps). */
    public static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        // The loop above climbs from the matched text to the first ancestor that has a click
        // listener. If none has one, it stops at the topmost View and clicks that.
        view.performClick();
        // Settling after the click lets posted work and started screens finish before the caller
        // asserts.
        Screen.settle();
    }

    /** The text view showing {@code text}. */
    public static View view(Activity activity, String text) {
        return view(activity.getWindow().getDecorView(), text);
    }

    /** The text view under {@code root} (a window's or a dialog's) showing {@code text}. */
    public static View view(View root, String text) {
        View view = find(root, text);
        // Failing with all of root's shown texts makes a missing label readable in the report,
        // where a null would only fail later as a pointer error.
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + String.join("\n", Screen.texts(root)));
        return view;
    }

    /**
     * Depth-first in child index order, so the first match in layout order wins. Visibility is not
     * checked, so hidden text views match too. contentEquals compares the characters of any
     * CharSequence, styled or not.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Joins the decor view's texts with newlines so one assertion can match several neighbouring
     * texts in order, as in "1,500\n...".
     */
    public static String shown(Activity activity) {
        return String.join("\n", Screen.texts(activity.getWindow().getDecorView()));
    }
}
