/*
 * Signs a user in with a known access token, taps the creator-tools row in MenuActivity and
 * follows the two outcomes. The row has to request a one-time token with that access token and
 * then start a VIEW intent to the auth page. The auth page carries the token and the creator-tools
 * login address as query parameters.
 */
package app.belritra;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import acct.Rows;
import app.endpoints.VideoPrefs;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.menu.MenuActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OneTimeTokenDialogFragmentTest {

    /** G6: the menu's creator-tools link asks a one-time token for the signed-in user and opens the site's auth page with it. */
    @Test
    public void theCreatorLinkOpensTheAuthPageWithAOneTimeToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/users/me", Fixture.json("acct/me.json"));
        StartApp.api.answer("POST", "/accounts/onetime", "{\"onetime_token\":\"OT-1\"}");
        // The fourth argument ("access-1") is the one that has to appear as the access_token of
        // the one-time request.
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        Activity menu = Screen.open(app, new Intent(app, MenuActivity.class));

        Rows.click(menu.getWindow().getDecorView(), menu.getString(R.string.creator_tools));
        // The settle lets the token request finish and its answer start the browser intent before
        // anything is checked.
        Screen.settle();

        StandInServer.Request asked = null;
        // If the path was requested more than once, the last request is the one checked.
        for (StandInServer.Request r : StartApp.api.requests()) if (r.path.equals("/accounts/onetime")) asked = r;
        assertTrue(asked.query, asked.query.contains("access_token=access-1"));
        // The shadow records the started intent, so nothing opens it in a real browser.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        Uri page = opened.getData();
        assertEquals("/auth", page.getPath());
        assertEquals("OT-1", page.getQueryParameter("onetime_token"));
        // The url parameter is the page the auth step leads to after signing in.
        assertEquals("https://creator-tools.example/login", page.getQueryParameter("url"));
    }
}
