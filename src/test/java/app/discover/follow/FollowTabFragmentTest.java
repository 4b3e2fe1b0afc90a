/*
 * Drives the bottom navigation's Follow tab in Robolectric, with answers stubbed on StartApp.api,
 * once signed in and once signed out. Signed in, the timeline requests are stubbed before the tab
 * opens, and the shown rows and the tab labels are checked. The same activity then opens the
 * Playlist page, which must request and show the user's own playlists. Signed out, no timeline
 * request may go out, and the tab's button must start LoginActivity. The @After sign-out keeps one
 * test's session from reaching the next.
 */
package app.discover.follow;

import static home.Home.v5;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class FollowTabFragmentTest {

    @After
    public void signOut() {
        Home.signOut();
    }

    /** B5: signed in, the Follow tab opens on the timeline of followed channels with their archived movie. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void signedInFollowTabShowsTimeline() throws Exception {
        Home.signIn();
        // The first page hands out last_timeline_key b, the value the follow-up request sends as
        // until_timeline_key; that request and the bare path are both answered with no movies.
        StartApp.api.answer("GET", "/api/v5/users/me/timelines/movies?onair_status=2",
                v5("{\"movies\":[" + Home.res("movie.json") + "],\"first_timeline_key\":\"a\",\"last_timeline_key\":\"b\"}"));
        StartApp.api.answer("GET", "/api/v5/users/me/timelines/movies?onair_status=2&until_timeline_key=b", v5("{\"movies\":[]}"));
        StartApp.api.answer("GET", "/api/v5/users/me/timelines/movies", v5("{\"movies\":[]}"));
        StartApp.api.answer("GET", "/api/v5/users/me/timeline-movies/comingups", v5(""));
        Activity top = Home.openTab(R.id.menuItem_bottomNav_follow);

        List<String> texts = Home.texts(top);
        // The failure message carries both the shown texts and the requests sent, so a missing
        // stub answer can be told apart from a row that failed to show.
        assertTrue(texts + " " + StartApp.api.requests(), texts.contains("Speedrun practice") && texts.contains("Alice"));
        stubs.start.Screen.savePng(top, new java.io.File("target/follow-tab.png"));
        // Each of the tab row's words is shown whole, on one line.
        com.google.android.material.tabs.TabLayout tabs = top.findViewById(R.id.tabLayout_privateContent);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            android.widget.TextView word = Home.find(tabs.getTabAt(i).view, android.widget.TextView.class);
            android.text.Layout line = word.getLayout();
            assertTrue(word.getText() + "", line != null && line.getLineCount() == 1 && line.getEllipsisCount(0) == 0);
        }

        // F6: the Playlist page lists the user's own playlists (users/me/playlists)
        StartApp.api.answer("GET", "/api/v5/users/me/playlists?playlist_type=movie",
                new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/test/resources/chan/manage_playlists.json"))));
        // Movie playlists are served from a resource file exactly as stored, not wrapped by v5;
        // capture playlists are answered empty.
        StartApp.api.answer("GET", "/api/v5/users/me/playlists?playlist_type=capture", v5(""));
        Home.tap(Home.withText(top.getWindow().getDecorView(), top.getString(R.string.playlist)));
        texts = Home.texts(top);
        // The page must have asked for the user's own movie playlists and must not have used the
        // public playlists path.
        assertTrue(StartApp.api.requests().toString(), Home.sent("GET", "/api/v5/users/me/playlists", "playlist_type=movie"));
        assertFalse(StartApp.api.requests().toString(), Home.sent("GET", "/external/api/v5/playlists", null));
        assertTrue(texts.toString(), texts.contains("Best runs"));
    }

    /** B5: signed out, the Follow tab loads no timeline and its login button opens the login screen. */
    @Test
    public void signedOutFollowTabOpensLogin() throws Exception {
        Activity top = Home.openTab(R.id.menuItem_bottomNav_follow);
        assertFalse(Home.sent("GET", "/api/v5/users/me/timelines/movies", null));

        // Home.find picks a MaterialButton on the signed-out tab, which is taken as its login
        // button; Robolectric's application shadow then reports the next activity started.
        Home.tap(Home.find(top.getWindow().getDecorView(), MaterialButton.class));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
