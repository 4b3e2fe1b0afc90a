/*
 * Shared helpers for the TV tests. They read JSON answers from the /tv/ test resources, mark an
 * account as signed in, and open the TV launcher with the home's answers registered. They also
 * reach into MainBrowseFragment to read items and fire item clicks. next() follows a started
 * intent by building that activity itself.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.browse.BrowsePage;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.browse.fragment.MainBrowseFragment;
import stubs.start.Screen;
import stubs.start.StartApp;

/** What the TV tests share: fixtures, a signed-in account, the TV launcher and its item clicks. */
public final class TvJobs {
    private TvJobs() {
    }

    /**
     * Reads a test resource under /tv/ as UTF-8. A missing resource leaves in null, so the read
     * throws NullPointerException instead of the IllegalStateException used for I/O errors.
     */
    public static String json(String name) {
        try (InputStream in = TvJobs.class.getResourceAsStream("/tv/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void signIn() {
        // commit returns only after the values are written, so the home opened next reads a
        // signed-in account with user id 5.
        AccountStore.preferences().edit().putBoolean("pref_is_login", true).putLong("pref_user_id", 5)
                .putLong("pref_fenronor_user_id", 5).putString("pref_user_key", "me").commit();
    }

    /** The home rows served, then the TV launcher opened as the launcher starts it. */
    public static TVMainActivity openHome() throws Exception {
        // These are the answers every home needs: the session and the four served lists. Tests add
        // their own answers, such as mypage or topics, before calling this.
        StartApp.api.answer("POST", "/api/v5/session", "{\"terminal_id\":\"t1\",\"user_token\":\"u1\"}");
        StartApp.api.answer("GET", "/external/api/v5/pickup-movies", json("pickup.json"));
        StartApp.api.answer("GET", "/external/api/v5/popular-movies", json("popular.json"));
        StartApp.api.answer("GET", "/api/v3/game/trend_list", json("games.json"));
        StartApp.api.answer("GET", "/api/v3/user/trend_list", json("channels.json"));
        Application app = RuntimeEnvironment.getApplication();
        // A MAIN intent in the LEANBACK_LAUNCHER category, limited to the app's package, so
        // Screen.open resolves it to the TV launcher activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory("android.intent.category.LEANBACK_LAUNCHER")
                .setPackage(app.getPackageName());
        return (TVMainActivity) Screen.open(app, launcher);
    }

    public static MainBrowseFragment browse(Activity home) {
        // The browse fragment is whatever sits in tv_main_container; the cast fails if another
        // fragment is there.
        return (MainBrowseFragment) ((TVMainActivity) home).getSupportFragmentManager().findFragmentById(R.id.tv_main_container);
    }

    /** The item at {@code index} of row {@code row} in home section {@code section}. */
    public static Object item(Activity home, int section, int row, int index) {
        // Each home section is a ListRow whose first element is a BrowsePage, and that page's
        // adapter holds the rows. item(home, 3, 0, 0) takes section 3, its page, row 0 and the
        // first item. A different shape fails with a ClassCastException.
        ObjectAdapter page = ((BrowsePage) ((ListRow) browse(home).adapter.get(section)).getAdapter().get(0)).getAdapter();
        return ((ListRow) page.get(row)).getAdapter().get(index);
    }

    /** Clicks an item of the home as its rows do, and opens the screen that starts. */
    public static Activity click(Activity home, Object item) throws Exception {
        // Passes only the item; the view holder, row view holder and row are null.
        browse(home).onItemClickedListener.onItemClicked(null, item, null, null);
        return next(home);
    }

    /** Opens the screen {@code from} has started, if any (that screen alone). */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen is opened at most once.
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) return null;
        // The activity class is loaded by the name in the intent's component, and setup takes it
        // through create, start and resume with that intent.
        Activity opened = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                started.getComponent().getClassName()), started).setup().get();
        Screen.settle();
        return opened;
    }

    public static boolean sent(String method, String path) {
        List<stubs.server.StandInServer.Request> requests = StartApp.api.requests();
        // True when any logged request has both this method and this exact path; the query is not
        // compared.
        return requests.stream().anyMatch(r -> r.method.equals(method) && r.path.equals(path));
    }
}
