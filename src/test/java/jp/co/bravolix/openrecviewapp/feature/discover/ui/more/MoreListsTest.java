/*
 * Robolectric tests for the feed's "see more" screens for coming-up movies, popular channels and
 * popular games. Each test stubs the server's answers through StartApp.api before anything opens,
 * starts the launcher as the parent activity, and then starts a list activity through its
 * companion start method. That start only records an intent, so the test has to open
 * getNextStartedActivity itself. The tests then read the screen's texts and check the requests
 * that were sent.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.more;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import home.Home;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class MoreListsTest {

    /** B10: the feed's "see more" lists (coming-up movies, popular channels, popular games) show what the server lists. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void seeMoreListsShowServedItems() throws Exception {
        // The first page of each list holds one item from the shared fixtures, wrapped in a JSON
        // array. The answers have to be registered before the launcher opens, because the screens
        // ask for them as soon as they are laid out.
        StartApp.api.answer("GET", "/external/api/v5/movies?onair_status=0", "[" + Home.res("movie.json") + "]");
        StartApp.api.answer("GET", "/external/api/v5/popular-channels", "[" + Home.res("channel.json") + "]");
        StartApp.api.answer("GET", "/external/api/v5/popular-games", "[" + Home.res("game.json") + "]");
        // Each list's page 2 is answered with an empty array, so the next-page request that
        // follows a short first page returns no rows.
        for (String path : new String[]{"movies?onair_status=0&page=2", "popular-channels?page=2", "popular-games?page=2"}) {
            StartApp.api.answer("GET", "/external/api/v5/" + path, "[]");
        }
        Application app = RuntimeEnvironment.getApplication();
        // The launcher only serves as the context that starts each list. Its own feed requests are
        // answered by whatever the stubs hold.
        Activity top = Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        MovieListActivity.Companion.start(top, MovieListActivity.ListType.ComingUpMovie.INSTANCE);
        // The companion start only queued an intent on the shadow application, so the list screen
        // is opened here from that intent.
        Activity movies = Screen.open(app, shadowOf(app).getNextStartedActivity());
        assertTrue(Home.texts(movies).toString(), Home.texts(movies).contains("Speedrun practice"));
        ChannelListActivity.Companion.start(top, ChannelListActivity.ListType.Popular);
        Activity channels = Screen.open(app, shadowOf(app).getNextStartedActivity());
        assertTrue(Home.texts(channels).toString(), Home.texts(channels).contains("Alice"));
        GameListActivity.Companion.start(top, GameListActivity.ListType.Popular);
        Activity games = Screen.open(app, shadowOf(app).getNextStartedActivity());
        assertTrue(Home.texts(games).toString(), Home.texts(games).contains("Sky Racers"));
        // Writes the laid-out game list to target/game-list.png so the layout can be looked at
        // when the assertion below fails.
        Screen.savePng(games, new java.io.File("target/game-list.png"));
        // The game's cell is only as tall as its cover and name, so the name shows on the screen.
        android.view.View name = Home.withText(games.getWindow().getDecorView(), "Sky Racers");
        // getLocationInWindow fills at[0] with x and at[1] with y. For example, a name at y 900
        // that is 40 px tall on a 1920 px window ends at 940, which is within the screen.
        int[] at = new int[2];
        name.getLocationInWindow(at);
        int screen = games.getWindow().getDecorView().getHeight();
        // The message carries the cell height, the name's y and the window height, so a failure
        // shows which of the three limits was broken.
        assertTrue("cell " + Home.row(name).getHeight() + ", name at " + at[1] + " of " + screen,
                Home.row(name).getHeight() < screen && name.getHeight() > 0 && at[1] + name.getHeight() <= screen);
        // Besides onair_status=0, the coming-up list's first request has to carry sort=schedule_at
        // and page=1.
        assertTrue(Home.sent("GET", "/external/api/v5/movies", "onair_status=0&sort=schedule_at&page=1"));
    }

    /** B10: the game list asks for the next page when its loading row shows, and lists it. */
    @Test
    public void gameListLoadsTheNextPage() throws Exception {
        String game = Home.res("game.json");
        StartApp.api.answer("GET", "/external/api/v5/popular-games", "[" + game + "]");
        // Page 2 swaps both the game's name and the lowercase key in the same fixture, so its row
        // is a different game from page 1's.
        StartApp.api.answer("GET", "/external/api/v5/popular-games?page=2", "[" + game.replace("Sky Racers", "Cave Quest").replace("skyracers", "cave") + "]");
        // An empty page 3 ends the paging after the second page has been listed.
        StartApp.api.answer("GET", "/external/api/v5/popular-games?page=3", "[]");
        Application app = RuntimeEnvironment.getApplication();
        Activity top = Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        GameListActivity.Companion.start(top, GameListActivity.ListType.Popular);
        Activity games = Screen.open(app, shadowOf(app).getNextStartedActivity());
        // The assertion needs no scrolling, because the one-item first page leaves the loading row
        // on screen, and that row asks for page 2.
        assertTrue(Home.texts(games).toString(), Home.texts(games).contains("Cave Quest"));
    }
}
