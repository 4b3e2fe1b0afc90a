/*
 * Checks that opening the Category tab of the home screen fetches the category content feed and
 * shows its popular-games section. The feed and both popular-game endpoints get canned replies,
 * and the check reads the tab's visible texts.
 */
package app.fenronor.viewer.modules.feature.discover.ui.category;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    /** B3: the Category tab loads the category feed and shows its game section. */
    @Test
    public void categoryTabShowsCategoryFeed() throws Exception {
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\":\"u0\",\"terminal_id\":\"t0\"}");
        // The feed holds one popular-game entry whose label reads "Games" in every language, so
        // the text check holds whatever locale the test runs in.
        StartApp.api.answer("GET", "/everyone/api/v5/users/me/content-feeds?group=category", Home.v5(
                "{\"feed_key\":\"popular-game\",\"feed_type\":\"popular-game\",\"label\":{\"ja\":\"Games\",\"en\":\"Games\",\"ko\":\"Games\",\"zh\":\"Games\"}}"));
        // Both popular-game endpoints return the same one-element array built from game.json, so
        // the game title appears whichever endpoint the section reads.
        StartApp.api.answer("GET", "/external/api/v5/feature-popular-games", "[" + Home.res("game.json") + "]");
        StartApp.api.answer("GET", "/external/api/v5/popular-games", "[" + Home.res("game.json") + "]");
        Activity top = Home.openTab(R.id.menuItem_bottomNav_category);

        List<String> texts = Home.texts(top);
        assertTrue(texts + " " + StartApp.api.requests(), texts.contains("Games") && texts.contains("Sky Racers"));
        // The feed request must carry the group=category query. Home.sent receives the path and
        // the query as separate arguments.
        assertTrue(Home.sent("GET", "/everyone/api/v5/users/me/content-feeds", "group=category"));
    }
}
