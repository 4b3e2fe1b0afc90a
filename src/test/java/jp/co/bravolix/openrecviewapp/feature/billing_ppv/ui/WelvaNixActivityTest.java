/*
 * Opens the PPV ticket screen for a signed-in viewer and follows it through its web page. The page
 * must load through the one-time-token auth URL that wraps the event's embed URL. A purchased
 * message from the page's script bridge must record the event id in TitleSource. A point purchase
 * message must open the point purchase screen, which ends at the billing-unavailable message with
 * no purchase request.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_ppv.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import androidx.lifecycle.FlowLiveDataConversions;

import app.billing.ppv.ui.WelvaNixJsBridge;
import app.data.repository.TitleSource;
import app.endpoints.VideoPrefs;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import kotlin.coroutines.EmptyCoroutineContext;
import stubs.start.Screen;
import stubs.start.StartApp;
import ui.webview.WebViewBindingBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelvaNixActivityTest {

    /** I4: a signed-in viewer's ticket screen of a PPV event loads the event's purchase page through the site's one-time-token sign-in, and keeps that page in the screen; when the page reports the purchase, the app records the bought event; when it asks for points, the point purchase opens and ends unpaid. */
    @Test
    public void loadsTicketPageAndRecordsPurchase() throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/users/me", Fixture.json("acct/me.json"));
        // This one-time token must come back as the onetime_token query of the loaded URL.
        StartApp.api.answer("POST", "/accounts/onetime", "{\"onetime_token\":\"OT-1\"}");
        StartApp.api.answer("GET", "/v4/billing/keys/android", "{}");
        // Saved before the screen opens, so it starts with a signed-in viewer.
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        WelvaNixActivity activity = (WelvaNixActivity) Fixture.open(WelvaNixActivity.class,
                new Intent().putExtra("event_id", "ev1").putExtra("movie_id", "m1"));
        WebView page = ((WebViewBindingBase) activity.getBinding()).webView;
        Uri loaded = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertEquals(loaded.toString(), "www.video-site.example", loaded.getHost());
        assertEquals("/auth", loaded.getPath());
        assertEquals("OT-1", loaded.getQueryParameter("onetime_token"));
        // The embed URL travels as the url query parameter, which getQueryParameter decodes.
        String url = loaded.getQueryParameter("url");
        assertTrue(url, url.startsWith("https://www.video-site.example/ppv/ev1/embed?") && url.endsWith("&movie_id=m1"));
        // The view model must not take over the embed URL, so the page stays in this screen's web
        // view.
        assertFalse(activity.getViewModel().shouldOverrideUrl(url));

        List<String> bought = new ArrayList<>();
        // Collects every title that TitleSource emits from here on; the observer stays attached
        // for the rest of the test.
        FlowLiveDataConversions.asLiveData(KoinJavaComponent.get(TitleSource.class).observeTitle(), EmptyCoroutineContext.INSTANCE, 0L)
                .observeForever(bought::add);
        // The object registered under the script name "android" is what the page's script calls.
        WelvaNixJsBridge bridge = (WelvaNixJsBridge) shadowOf(page).getJavascriptInterface("android");
        bridge.postMessage("{\"feature\":\"ppv\",\"method\":\"purchased\",\"data\":{}}");
        Screen.settle();
        // Exactly one emission is expected: the event id taken from the screen's extras.
        assertEquals(Collections.singletonList("ev1"), bought);

        // the page asks for points: the point purchase opens and ends where the store's billing is missing; nothing is bought
        bridge.postMessage("{\"feature\":\"point\",\"method\":\"purchase\",\"data\":{}}");
        Screen.settle();
        // The message starts the purchase screen, which is built from the started intent so its
        // state can be checked.
        Activity charge = Screen.open(activity.getApplication(), shadowOf(activity).getNextStartedActivity());
        assertTrue(Fixture.view(charge, charge.getString(R.string.message_error_billing_unavailable)).getHeight() > 0);
        assertTrue(StartApp.api.requests().stream().noneMatch(r -> r.path.contains("purchase")));
    }
}
