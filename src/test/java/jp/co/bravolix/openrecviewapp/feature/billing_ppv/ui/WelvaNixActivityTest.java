package jp.co.bravolix.openrecviewapp.feature.billing_ppv.ui;

import android.content.Intent;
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
import bill.Fixture;
import kotlin.coroutines.EmptyCoroutineContext;
import stubs.start.Screen;
import ui.webview.WebViewBindingBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelvaNixActivityTest {

    /** I4: the ticket screen of a PPV event loads the event's purchase page; when the page reports the purchase, the app records the bought event. */
    @Test
    public void loadsTicketPageAndRecordsPurchase() throws Exception {
        WelvaNixActivity activity = (WelvaNixActivity) Fixture.open(WelvaNixActivity.class,
                new Intent().putExtra("event_id", "ev1").putExtra("movie_id", "m1"));
        WebView page = ((WebViewBindingBase) activity.getBinding()).webView;
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url != null && url.contains("/ppv/ev1/embed?") && url.endsWith("&movie_id=m1"));

        List<String> bought = new ArrayList<>();
        FlowLiveDataConversions.asLiveData(KoinJavaComponent.get(TitleSource.class).observeTitle(), EmptyCoroutineContext.INSTANCE, 0L)
                .observeForever(bought::add);
        WelvaNixJsBridge bridge = (WelvaNixJsBridge) shadowOf(page).getJavascriptInterface("android");
        bridge.postMessage("{\"feature\":\"ppv\",\"method\":\"purchased\",\"data\":{}}");
        Screen.settle();
        assertEquals(Collections.singletonList("ev1"), bought);
    }
}
