/*
 * A Robolectric test for the on-air live list. It stubs the live-view-sorted movie pages and opens
 * the launcher, which then starts OnAirLivesActivity on its Popularity tab. It checks that the
 * served movie is listed and that the first request carried the full live filter.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.more;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import home.Home;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class OnAirLivesActivityTest {

    /** B9: the on-air list opens on its Popularity tab and shows the live stream the server lists by viewers. */
    @Test
    public void popularTabListsLiveStreams() throws Exception {
        // The popular tab's movies are answered by their sort=live_views query, and page 2 is
        // empty, so paging stops after one row.
        StartApp.api.answer("GET", "/external/api/v5/movies?sort=live_views", "[" + Home.res("movie.json") + "]");
        StartApp.api.answer("GET", "/external/api/v5/movies?sort=live_views&page=2", "[]");
        // The bare movies path is answered with an empty array, which covers any other movie
        // request the screen's tabs send.
        StartApp.api.answer("GET", "/external/api/v5/movies", "[]");
        Application app = RuntimeEnvironment.getApplication();
        Activity top = Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        OnAirLivesActivity.Companion.start(top, OnAirLivesActivity.Tab.POPULAR);
        Activity lives = Screen.open(app, shadowOf(app).getNextStartedActivity());

        List<String> texts = Home.texts(lives);
        // The message adds every request that was sent, so a failure shows which query the tab
        // actually used.
        assertTrue(texts + " " + StartApp.api.requests(), texts.contains("Speedrun practice"));
        // The first page has to ask for live, non-upload, on-air movies, sorted by live views.
        assertTrue(Home.sent("GET", "/external/api/v5/movies", "is_live=true&is_upload=false&onair_status=1&sort=live_views&page=1"));
    }
}
