/*
 * A Robolectric test for a tag's movie list. It stubs the rpg tag's movies and its channel
 * ranking, then opens TagMovieListActivity from the launcher. The ranking row is checked first.
 * The list is then scrolled to its end so the movie rows get bound before their texts are read.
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
public class TagMovieListActivityTest {

    /** B11: a tag's list shows the tag's channel ranking row and the movies with the tag. */
    @Test
    public void tagListShowsRankingAndMovies() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/movies?tag=rpg", "[" + Home.res("movie.json") + "]");
        StartApp.api.answer("GET", "/external/api/v5/movies?tag=rpg&page=2", "[]");
        // The channel ranking's entry wraps the channel fixture with a rank and a view count, so
        // the ranking row has a channel nickname to show.
        StartApp.api.answer("GET", "/external/api/v5/channel-ranks?tag=rpg",
                "[{\"rank\":1,\"total_views\":500,\"channel\":" + Home.res("channel.json") + "}]");
        Application app = RuntimeEnvironment.getApplication();
        Activity top = Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        TagMovieListActivity.Companion.start(top, "rpg");
        Activity tag = Screen.open(app, shadowOf(app).getNextStartedActivity());

        // The ranking row comes first and is already on screen, so this check needs no scrolling.
        assertTrue(Home.texts(tag).toString(), Home.texts(tag).contains("Alice"));
        // A RecyclerView binds only the rows in view, so the tagged movies below the ranking row
        // have no texts until the list is scrolled.
        Home.scrollToEnd(tag);
        List<String> texts = Home.texts(tag);
        assertTrue(texts + " " + StartApp.api.requests(), texts.contains("Speedrun practice"));
    }
}
