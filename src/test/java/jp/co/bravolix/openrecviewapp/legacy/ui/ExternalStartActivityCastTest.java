/*
 * Covers two ways ExternalStartActivity is entered from Cast. In the first, a Cast media bundle
 * built from a Movie's MediaInfo reopens VideoPlayerActivity on that same stream. In the second, a
 * cast link brings up an update dialog because the installed cast app is older than the configured
 * release, and confirming with OK starts that app with the link's host and query intact. Both
 * depend on answers the test server has ready before the activity opens.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.bravolix.openrecviewapp.R;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.menu.MenuCastTest;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class ExternalStartActivityCastTest {

    /** D11: the Cast notification's MediaInfo (built by Movie.createMediaInfo) reopens the player for the cast movie. */
    @Test
    public void castMediaInfoReopensPlayer() throws Exception {
        // Both answers are keyed to identify id lv7k2x, the same id set on the Movie below.
        StartApp.api.answer("GET", "/external/api/v5/movies/lv7k2x", VideoPlayerActivityTest.json("movie_live.json"));
        StartApp.api.answer("GET", "/api/v5/movies/lv7k2x/detail", VideoPlayerActivityTest.json("movie_live_detail.json"));
        Movie cast = new Movie();
        cast.setMovieId(7001L);
        cast.setIdentifyId("lv7k2x");
        cast.setThumbnailUrl("https://img.example/lv7k2x.jpg");
        // The MediaInfo is built from the same stream URL that the player is later checked
        // against.
        MediaInfo info = cast.createMediaInfo("https://hls.stream.example/live/lv7k2x/playlist.m3u8");
        // The bundle the Cast Companion Library hands its target activity (Utils.mediaInfoToBundle).
        Bundle media = new Bundle();
        media.putString("movie-urls", info.getContentId());
        media.putString("content-type", info.getContentType());
        media.putInt("stream-type", info.getStreamType());
        media.putString("custom-data", info.getCustomData().toString());
        Application app = RuntimeEnvironment.getApplication();
        // The bundle is passed under the extra name media, which is where the activity reads it
        // from.
        Activity shown = Screen.open(app, new Intent(app, ExternalStartActivity.class).putExtra("media", media));

        assertTrue(String.valueOf(shown), shown instanceof VideoPlayerActivity);
        VideoPlayerActivity player = (VideoPlayerActivity) shown;
        // fromMediaInfo shows that the player was opened from the Cast bundle and not from a plain
        // movie intent.
        assertTrue(player.fromMediaInfo);
        assertEquals("https://hls.stream.example/live/lv7k2x/playlist.m3u8",
                String.valueOf(player.getPlayer().getCurrentMediaItem().playbackProperties.uri));
    }

    /** A cast link opens the recorder once the user waves off the cast app's release update with OK, title kept whole. */
    @Test
    public void castLinkOpensRecorderAfterUpdateDialogOk() throws Exception {
        // A signed-in, permitted broadcaster is needed before the cast link is handled at all.
        MenuCastTest.signInPermittedBroadcaster();
        // The release version 2.0.0 is higher than the installed 1.0.0, which is what makes the
        // update dialog appear.
        StartApp.api.answer("GET", "/manage_files/config/android/remote_cast.json", "{\"status\":\"enabled\",\"release_version\":\"2.0.0\"}");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo castApp = new PackageInfo();
        castApp.packageName = "jp.co.bravolix.openreccast";
        castApp.versionName = "1.0.0";
        castApp.applicationInfo = new ApplicationInfo();
        castApp.applicationInfo.packageName = castApp.packageName;
        // The cast app is registered with the package manager so the activity finds it installed,
        // at version 1.0.0.
        shadowOf(app.getPackageManager()).installPackage(castApp);
        // The title contains an encoded space and an encoded ampersand, and it must reach the cast
        // app as one value.
        Screen.open(app, new Intent(Intent.ACTION_VIEW, Uri.parse("fenronor://cast?title=Mario%20%26%20Luigi&game_id=mario"))
                .setClass(app, ExternalStartActivity.class));

        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.message_notify_new_update), shadowOf(update).getMessage().toString());
        // OK sits on the negative button, so that is the one clicked.
        assertEquals(app.getString(R.string.ok), update.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the click handler run and start the cast app.
        shadowOf(Looper.getMainLooper()).idle();
        Intent recorder = shadowOf(app).getNextStartedActivity();
        assertNotNull("no recorder started; dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage(), recorder);
        assertEquals("jp.co.bravolix.openreccast", recorder.getPackage());
        assertEquals("cast", recorder.getData().getHost());
        // The decoded title still contains the ampersand, so it was not split into a separate
        // query parameter.
        assertEquals("Mario & Luigi", recorder.getData().getQueryParameter("title"));
        assertEquals("mario", recorder.getData().getQueryParameter("game_id"));
    }
}
