package jp.co.bravolix.openrecviewapp.legacy.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class TVMainActivityTest {

    /** L1: the home rows show what the API served; a signed-in session is checked and gets its section. */
    @Test
    public void homeShowsRowsAndSignedInSectionAfterLoginCheck() throws Exception {
        TvJobs.signIn();
        StartApp.api.answer("GET", "/viewapp/api/v3/mypage", TvJobs.json("mypage.json"));
        StartApp.api.answer("GET", "/api/v3/user/timeline", TvJobs.json("timeline.json"));
        TVMainActivity home = TvJobs.openHome();

        List<String> shown = Screen.texts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Favorite"));
        assertTrue(TvJobs.sent("GET", "/viewapp/api/v3/mypage"));
        assertEquals("Spotlight race", ((Movie) TvJobs.item(home, 0, 0, 0)).getMetaData());
        assertEquals("Puzzle Quest", ((Game) TvJobs.item(home, 1, 0, 0)).getTitle());
        assertEquals("Streamer Nine", ((User) TvJobs.item(home, 2, 0, 0)).getUserName());
        // the favorite section goes in before the settings, its timeline row first
        assertEquals("Followed stream", ((Movie) TvJobs.item(home, 3, 0, 0)).getMetaData());
    }
}
