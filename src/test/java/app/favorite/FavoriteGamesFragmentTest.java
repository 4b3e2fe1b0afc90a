/*
 * Signed in, opens the Follow tab and switches first to its Game page and then to its Movie page,
 * checking that each lists the fixture item served for it. The favourites list is stubbed for its
 * first request and for page 2, which is answered empty. The final check also requires that the
 * favorite-games path and favourites page=1 were both requested. The @After sign-out clears the
 * session.
 */
package app.favorite;

import static home.Home.v5;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class FavoriteGamesFragmentTest {

    @After
    public void signOut() {
        Home.signOut();
    }

    /** B8: the Follow tab's Game and Movie pages list the favourite game and the favourite movie. */
    @Test
    public void favouriteGameAndMoviePagesListServedItems() throws Exception {
        Home.signIn();
        StartApp.api.answer("GET", "/api/v5/users/me/favorite-games", v5(Home.res("game.json")));
        StartApp.api.answer("GET", "/api/v5/users/me/favorites", v5(Home.res("movie.json")));
        StartApp.api.answer("GET", "/api/v5/users/me/favorites?page=2", v5(""));
        Activity top = Home.openTab(R.id.menuItem_bottomNav_follow);

        // The pages are picked by their tab titles, which are read from the app's own string
        // resources.
        Home.tap(Home.withText(top.getWindow().getDecorView(), top.getString(R.string.game)));
        List<String> games = Home.texts(top);
        assertTrue(games + " " + StartApp.api.requests(), games.contains("Sky Racers"));
        Home.tap(Home.withText(top.getWindow().getDecorView(), top.getString(R.string.movie)));
        List<String> movies = Home.texts(top);
        assertTrue(movies + " " + StartApp.api.requests(), movies.contains("Speedrun practice"));
        assertTrue(Home.sent("GET", "/api/v5/users/me/favorite-games", null) && Home.sent("GET", "/api/v5/users/me/favorites", "page=1"));
    }
}
