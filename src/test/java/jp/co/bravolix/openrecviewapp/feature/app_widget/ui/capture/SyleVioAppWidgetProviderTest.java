/*
 * Sends the widget provider its two click broadcasts and checks the activity each one starts. A
 * capture click opens the external start screen carrying the capture's ids; a header click opens
 * the capture list.
 */
package jp.co.bravolix.openrecviewapp.feature.app_widget.ui.capture;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyleVioAppWidgetProviderTest {

    /** M1: the widget's taps: a capture opens the deep-link screen, the header the capture list. */
    @Test
    public void tapsOpenCaptureAndCaptureList() {
        Application app = RuntimeEnvironment.getApplication();
        // Naming the provider component makes each broadcast explicit, so it is delivered to this
        // receiver.
        ComponentName provider = new ComponentName(app, SyleVioAppWidgetProvider.class.getName());

        Intent capture = new Intent(SyleVioAppWidgetProvider.ACTION_CLICK_CAPTURE).setComponent(provider)
                .putExtra(SyleVioAppWidgetProvider.KEY_CAPTURE_ID, "cap1")
                .putExtra(SyleVioAppWidgetProvider.KEY_MOVIE_ID, "mov1")
                .putExtra(SyleVioAppWidgetProvider.POPULAR_CAPTURE_KEY_MOVIE_IDENTIFY_ID, 42L);
        app.sendBroadcast(capture);
        // Broadcasts are delivered on the main looper. Idling it runs the provider's receive step
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("jp.co.bravolix.openrecviewapp.legacy.ui.ExternalStartActivity", opened.getComponent().getClassName());
        // The keys change on the way: the long passed as the identify id comes back under the
        // movie id key, and the movie id string comes back under the identify id key.
        assertEquals(42L, opened.getLongExtra("key_media_info_movie_id", 0L));
        assertEquals("mov1", opened.getStringExtra("key_media_info_movie_identify_id"));
        assertEquals("cap1", opened.getStringExtra("key_media_info_capture_id"));

        app.sendBroadcast(new Intent(SyleVioAppWidgetProvider.ACTION_CLICK_HEADER).setComponent(provider));
        shadowOf(Looper.getMainLooper()).idle();
        Intent header = shadowOf(app).getNextStartedActivity();
        assertEquals("jp.co.bravolix.openrecviewapp.feature.discover.ui.more.TopCaptureListActivity",
                header.getComponent().getClassName());
    }
}
