/*
 * Covers the Other screen reached from the settings menu while signed out, and the debug API log.
 * From the menu, the test scrolls to the last row, taps Other, and checks that Terms opens the
 * in-app browser on the policy URL. License shows the bundled licences page in a dialog. The
 * second test checks that the Other screen lists no debug row. It fills a fresh ApiLogStore with
 * two calls and checks that DebugActivity's API log lists the newest first and shows the error
 * status.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.menu.other;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import acct.Rows;
import app.debug.apilog.ApiLogStore;
import app.debug.apilog.ui.ApiLogEntry;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.webview.ui.WebViewActivity;
import jp.co.bravolix.openrecviewapp.legacy.debug.DebugActivity;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.menu.MenuActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.start.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherActivityTest {

    /** H14 (and H1 signed out): the menu's Other row lists the legal pages; Terms opens the in-app browser on the policy, License the bundled licences. */
    @Test
    public void termsOpenTheBrowserAndLicenseTheBundledPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity menu = Screen.open(app, new Intent(app, MenuActivity.class));
        // Signed out, the menu offers the login row in the profile's place.
        assertTrue(Screen.texts(menu.getWindow().getDecorView()).contains(menu.getString(R.string.to_login)));
        androidx.recyclerview.widget.RecyclerView list = Rows.find(menu.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        // RecyclerView only creates views for rows on screen, so it is scrolled to the end to make
        // the Other row clickable.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screen.settle();
        Rows.click(menu.getWindow().getDecorView(), menu.getString(R.string.other));
        Activity other = Screen.open(app, shadowOf(app).getNextStartedActivity());
        assertEquals(OtherActivity.class, other.getClass());
        assertTrue("the toolbar is on top", acct.Rows.below(other.findViewById(R.id.other_container), other.findViewById(R.id.other_tool_bar)));

        Rows.click(other.getWindow().getDecorView(), other.getString(R.string.terms_of_use));
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // Only the extras' string form is searched, so the test does not depend on the extra's
        // key.
        assertTrue(terms.getExtras().toString(), terms.getExtras().toString().contains("https://www.viewer.example/policy"));

        Thread.sleep(1100); // a second tap right after the first is dropped as a rapid click
        Rows.click(other.getWindow().getDecorView(), other.getString(R.string.license));
        Dialog licences = ShadowDialog.getLatestDialog();
        WebView page = Rows.find(licences.getWindow().getDecorView(), WebView.class);
        // The licences dialog's WebView loads the page bundled in the app's assets.
        assertEquals("file:///android_asset/licenses.html", shadowOf(page).getLastLoadedUrl());
        // the page the app ships names the libraries it packs, each with its licence
        String shipped;
        try (java.io.InputStream in = other.getAssets().open("licenses.html")) {
            shipped = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // The asset itself is read to check that it lists a packed library with its licence, in
        // the page's own format.
        assertTrue(shipped, shipped.contains("com.squareup.okhttp3:okhttp 4.9.3 &mdash; The Apache Software License, Version 2.0"));
    }

    /** H14 debug: the Other menu keeps its debug row unlisted (as the first commit has it); DebugActivity's settings open the API log, newest call first, errors in red. */
    @Test
    public void debugSettingsOpenTheApiLogNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity other = Screen.open(app, new Intent(app, OtherActivity.class));
        // The debug row label must not appear among the Other screen's texts.
        assertFalse(Screen.texts(other.getWindow().getDecorView()).contains("デバッグ"));

        // Clearing the static instance makes getInstance start from an empty store, so no entries
        // from earlier tests appear in the log.
        ApiLogStore.instance = null;
        ApiLogStore.getInstance().entries.add(call("GET", "/api/v5/users/me", 200));
        // The 404 call is added last, so it is the newest entry.
        ApiLogStore.getInstance().entries.add(call("POST", "/api/v5/users/me/follows", 404));
        Activity debug = Screen.open(app, new Intent(app, DebugActivity.class));
        Rows.click(debug.getWindow().getDecorView(), "APIログ");
        Activity log = Screen.open(app, shadowOf(app).getNextStartedActivity());
        java.util.List<String> texts = Screen.texts(log.getWindow().getDecorView());
        // The newest call (follows) must come before the older one in the screen's text order.
        assertTrue(texts.toString(), texts.indexOf("/api/v5/users/me/follows") >= 0
                && texts.indexOf("/api/v5/users/me/follows") < texts.indexOf("/api/v5/users/me"));
        // An error call shows its status code in parentheses.
        assertTrue(texts.contains("(404)"));
    }

    /**
     * Builds a log entry with only method, URL, status and a body of "{}"; the log screen needs no
     * other field for these checks.
     */
    private static ApiLogEntry call(String method, String url, int status) {
        ApiLogEntry e = new ApiLogEntry();
        e.method = method;
        e.url = url;
        e.statusCode = status;
        e.responseBody = "{}";
        return e;
    }
}
