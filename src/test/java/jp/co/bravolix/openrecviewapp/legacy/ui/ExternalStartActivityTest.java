/*
 * Checks that deep links reach the tag movie list: one through the app scheme aimed at
 * ExternalStartActivity, one through a site link, and one where the scheme alone has to resolve to
 * the link activity. Each test opens a link through Screen.open, then checks the resulting
 * activity and, where it loads, the texts it shows after scrolling to the end. The name-ascending
 * order set on the class decides which start of the app runs first.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import home.Home;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.TagMovieListActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

// Names in order: the site link opens after another start of the app in this JVM, whose statics it keeps.
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class ExternalStartActivityTest {

    /** A2: a tag deep link goes through the home screen to the tag's movie list, which loads that tag. */
    @Test
    public void tagDeepLinkReachesTagMovieList() throws Exception {
        // The first page returns one movie from movie.json and page 2 returns an empty array,
        // which lets scrolling to the end finish.
        StartApp.api.answer("GET", "/external/api/v5/movies?tag=rpg", "[" + Home.res("movie.json") + "]");
        StartApp.api.answer("GET", "/external/api/v5/movies?tag=rpg&page=2", "[]");
        // An empty channel-ranks answer keeps the home screen from stalling on that request.
        StartApp.api.answer("GET", "/external/api/v5/channel-ranks", "[]");
        Application app = RuntimeEnvironment.getApplication();
        // setClass aims the link at ExternalStartActivity directly, so it goes through the home
        // screen on its way to the tag list.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fenronor://tag?identify_id=rpg"))
                .setClass(app, ExternalStartActivity.class);
        Activity shown = Screen.open(app, link);

        assertTrue(String.valueOf(shown), shown instanceof TagMovieListActivity);
        // Scrolling to the end makes the list request page 2 before its texts are collected.
        Home.scrollToEnd(shown);
        List<String> texts = Home.texts(shown);
        // The failure message includes the requests made, so a missing tag request shows up in the
        // output.
        assertTrue(texts + " " + StartApp.api.requests(), texts.contains("rpg") && texts.contains("Speedrun practice"));
    }

    /** A2: a site link (as a browser or the spotlight hands it on) reaches the screen it names, which loads while the home never ran. */
    @Test
    public void siteLinkOpensTheTagMovieList() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/movies?tag=rpg", "[" + Home.res("movie.json") + "]");
        StartApp.api.answer("GET", "/external/api/v5/movies?tag=rpg&page=2", "[]");
        StartApp.api.answer("GET", "/external/api/v5/channel-ranks", "[]");
        // a guest session, as the start's data serves
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"g\", \"terminal_id\": \"t\"}");
        StartApp.api.answer("GET", "/viewapp/api/v3/mypage", "{\"status\": 0, \"data\": {\"user_id\": 1001, \"identify_id\": \"guest1001\"}}");
        Application app = RuntimeEnvironment.getApplication();
        // No class is set on this intent, so Robolectric resolves it through the app's intent
        // filters.
        Activity shown = Screen.open(app, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fenronor.tv/tag/rpg")));
        assertTrue(String.valueOf(shown), shown instanceof TagMovieListActivity);
        Home.scrollToEnd(shown);
        assertTrue(Home.texts(shown) + " " + StartApp.api.requests(), Home.texts(shown).contains("Speedrun practice"));
    }

    /** A2: the app's own scheme resolves to the link activity without naming it. */
    @Test
    public void schemeLinkResolvesToTheLinkActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No answers are registered here; the test only checks that the scheme resolves to the tag
        // list activity.
        Activity shown = Screen.open(app, new Intent(Intent.ACTION_VIEW, Uri.parse("fenronor://tag?identify_id=rpg")));
        assertTrue(String.valueOf(shown), shown instanceof TagMovieListActivity);
    }
}
