/*
 * Checks the menu's CAST entry for a signed-in user allowed to broadcast, when the remote-cast
 * config is enabled and the broadcaster app is not installed. Tapping CAST fetches the config and
 * shows a confirm dialog. Its positive button opens the broadcaster app's store page.
 * signInPermittedBroadcaster sets up the preferences this needs and is public so other tests can
 * reuse it.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.channel.model.MovieBadge;
import app.data.source.preference.AppPreferences;
import app.endpoints.VideoPrefs;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuCastTest {

    /** K6: a permitted broadcaster taps CAST; the broadcaster app is absent, so the app offers and opens its store page. */
    @Test
    public void castOpensStorePageWhenBroadcasterAbsent() throws Exception {
        signInPermittedBroadcaster();
        // Answering the remote-cast config with status enabled lets the CAST tap go on to the
        // install check.
        StartApp.api.answer("GET", "/manage_files/config/android/remote_cast.json", "{\"status\":\"enabled\"}");
        Activity activity = Fixture.open(MenuActivity.class, new Intent());
        activity.findViewById(R.id.menu_cast).performClick();
        Screen.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.message_confirm_install_cast_app), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work runs on the main looper, so the looper is idled before
        // reading the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=jp.co.bravolix.openreccast", store.getDataString());
        // The config must really have been fetched, so the dialog did not come from a cached or
        // default value.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/manage_files/config/android/remote_cast.json")));
    }

    /** Signs in a user whose account may broadcast through the cast app (mail approved, publish mode). */
    public static void signInPermittedBroadcaster() {
        // Writes the signed-in state straight into the shared AppPreferences, with layout mode set
        // to MovieBadge.PUBLISH. No server call is made, so the state stays until the preferences
        // are cleared.
        AppPreferences prefs = (AppPreferences) VideoPrefs.appPreferences.getValue();
        prefs.setLoggedIn(true);
        prefs.setLocaleTag("user-token");
        prefs.setOnboardingDone(true);
        prefs.setAnalyticsEnabled(true);
        prefs.setLayoutMode(MovieBadge.PUBLISH);
    }
}
