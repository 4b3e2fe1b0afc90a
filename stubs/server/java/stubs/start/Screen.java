// The start's view of the running app: lets the app's work run (main looper and the stand-ins'
// threads) until it settles, tells what the screen shows, and saves a PNG of it.
package stubs.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

public final class Screen {

    private Screen() {
    }

    /**
     * Runs the main looper until the app has sent no new request for {@code quietMillis} (and at
     * most {@code maxMillis}), letting background work and the stand-ins answer meanwhile.
     */
    public static void settle(long quietMillis, long maxMillis) {
        long start = System.currentTimeMillis();
        long last = System.currentTimeMillis();
        int seen = StartApp.api == null ? 0 : StartApp.api.requests().size();
        while (System.currentTimeMillis() - start < maxMillis) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            int now = StartApp.api == null ? 0 : StartApp.api.requests().size();
            if (now != seen) {
                seen = now;
                last = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - last >= quietMillis) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void settle() {
        settle(1000, 15000);
    }

    /** One line a visible view that shows something: text, a check state, an image. */
    public static List<String> describe(View root) {
        List<String> out = new ArrayList<>();
        describe(root, 0, out);
        return out;
    }

    /** The visible texts under {@code root}, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collectTexts(root, out);
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
        }
    }

    private static void describe(View v, int depth, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = idName(v);
        String line = null;
        if (v instanceof EditText) {
            line = "[edit " + name + "] " + ((EditText) v).getText() + " (hint: " + ((EditText) v).getHint() + ")";
        } else if (v instanceof CompoundButton) {
            line = "[" + (((Checkable) v).isChecked() ? "x" : " ") + "] " + ((TextView) v).getText() + " " + name;
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line = ((TextView) v).getText() + (v.isClickable() ? "  (button " + name + ")" : "");
        } else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null && v.isClickable()) {
            line = "(image button " + name + ")";
        }
        if (line != null) out.add("  ".repeat(Math.min(depth, 12)) + line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), depth + 1, out);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Opens the activity that {@code intent} resolves to, lets it settle, and follows each screen it
     * starts in turn (a trampoline such as the deep-link activity hands on at once); returns the last.
     */
    public static Activity open(Application app, Intent intent) throws ClassNotFoundException {
        Activity activity = null;
        for (int hops = 0; intent != null && hops < 5; hops++) {
            activity = Robolectric.buildActivity(activityFor(app, intent), intent).setup().get();
            settle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityFor(Application app, Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() != null) {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) throw new IllegalStateException("no activity handles " + intent);
        return (Class<? extends Activity>) Class.forName(info.activityInfo.name);
    }

    /** Draws the activity's window into {@code file} as a PNG. */
    public static void savePng(Activity activity, File file) throws IOException {
        savePng(activity.getWindow().getDecorView(), file);
    }

    /** Draws {@code root} (a window's decor view: a dialog's, a sheet's) into {@code file} as a PNG. */
    public static void savePng(View root, File file) throws IOException {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
