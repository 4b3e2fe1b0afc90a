/*
 * Starts the web view screen through its companion start and builds the intent that call produced.
 * It then checks that the given URL loads, that the page's parent is a refresh frame taller than
 * half the window, that the title text shows, and that back from the first page finishes the
 * screen.
 */
package jp.co.bravolix.openrecviewapp.core.webview.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import jp.co.bravolix.openrecviewapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Depth-first search for the first WebView under v, whether shown or not.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void opensThePageWithItsTitleAndBackFromTheFirstPageCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = StartApp.api.url() + "/help/faq";
        // start only fires an intent from host; the host's shadow captures it so the screen can be
        // built with its extras.
        WebViewActivity.Companion.start(host, R.string.app_name, url, false);
        Intent started = shadowOf(host).getNextStartedActivity();
        // visible() attaches the window, so views get a laid-out size for the frame check below.
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, started).setup().visible().get();
        Screen.settle();

        assertEquals(url, shadowOf(webView(a.getWindow().getDecorView())).getLastLoadedUrl());
        // The page fills the refreshable frame under the toolbar (the host gives a WebView itself no size).
        View frame = (View) webView(a.getWindow().getDecorView()).getParent();
        // Needing more than half the decor height rules out a page frame squeezed to almost
        // nothing under the toolbar.
        assertTrue("the page has room", frame instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout && frame.getHeight() > a.getWindow().getDecorView().getHeight() / 2);
        assertTrue(Screen.texts(a.getWindow().getDecorView()).contains(a.getString(R.string.app_name)));

        // With no earlier page in the history, back finishes the screen.
        a.onBackPressed();
        Screen.settle();
        assertTrue(a.isFinishing());
    }
}
