/*
 * Opens game and channel detail pages from the TV home and checks what they load and show. Each
 * page is reached by clicking a home item through TvJobs, and its content comes from JSON fixtures
 * the test server returns. The second test goes on from the channel page itself: it drives its
 * follow and full-text actions through the presenter's action listener and its movie list through
 * the details fragment's item listener.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.leanback.widget.Action;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnActionClickedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.TVMainActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.TvJobs;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.user.TVChannelDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.detail.TVDetailPageActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.video.TVVideoPlayerActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class TVGameDetailActivityTest {

    /** L4: a trending game and a trending channel open from the home with their detail and movies. */
    @Test
    public void gameAndChannelDetailFromHome() throws Exception {
        // The endpoint path is written exactly as the app requests it.
        StartApp.api.answer("GET", "/api/v3/gametilte_detail", TvJobs.json("game_detail.json"));
        StartApp.api.answer("GET", "/api/v3/user/detail", TvJobs.json("user_detail.json"));
        StartApp.api.answer("GET", "/external/api/v5/movies", TvJobs.json("game_movies.json"));
        TVMainActivity home = TvJobs.openHome();

        // The home item at 1, 0, 0 opens the game page. The movie request asserted next shows that
        // the page asks for movies filtered by its game.
        TVGameDetailActivity game = (TVGameDetailActivity) TvJobs.click(home, TvJobs.item(home, 1, 0, 0));
        // Only game_id=7 ties this request to the opened game, so a plain path match would not be
        // enough.
        assertTrue(StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/external/api/v5/movies")
                && r.query.contains("game_id=7")));
        assertEquals("Match three", ((Game) game.item).getIntroduction());
        // Row 0 of rowsAdapter is not the movie list; row 1 is the first ListRow, and its first
        // Movie comes from game_movies.json.
        assertEquals("Puzzle speedrun", ((Movie) ((ListRow) game.rowsAdapter.get(1)).getAdapter().get(0)).getMetaData());

        // The same home opens the channel page from the item at 2, 0, 0.
        TVChannelDetailActivity channel = (TVChannelDetailActivity) TvJobs.click(home, TvJobs.item(home, 2, 0, 0));
        assertTrue(TvJobs.sent("GET", "/api/v3/user/detail"));
        assertEquals("Daily streams", ((User) channel.item).getUserIntroduce());
        // The channel's controller is expected to hold exactly one entry after loading.
        assertEquals(1, channel.controller.size());
    }

    /** L4: on a channel page a signed-in viewer follows, opens the full text page, and plays one of its movies. */
    @Test
    public void channelPageFollowsOpensFullTextAndPlaysMovie() throws Exception {
        // Following needs a signed-in session, which is why this test signs in before opening the
        // home.
        TvJobs.signIn();
        StartApp.api.answer("GET", "/api/v3/user/detail", TvJobs.json("user_detail.json"));
        StartApp.api.answer("GET", "/external/api/v5/movies", TvJobs.json("game_movies.json"));
        StartApp.api.answer("POST", "/api/v3/user/favorite_user/add", "{\"status\":0,\"data\":{}}");
        TVMainActivity home = TvJobs.openHome();
        TVChannelDetailActivity channel = (TVChannelDetailActivity) TvJobs.click(home, TvJobs.item(home, 2, 0, 0));
        // The presenter's listener is fetched once and reused for both actions, the same way a
        // click would reach it.
        OnActionClickedListener actions = ((FullWidthDetailsOverviewRowPresenter) channel.rowsAdapter
                .getPresenter(channel.overviewRow)).getOnActionClickedListener();

        // Action 0 is follow. The request must carry favorite_user_id=9, and afterwards the label
        // gains a check mark.
        actions.onActionClicked((Action) channel.actionsAdapter.get(0));
        Screen.settle();
        assertTrue(StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/api/v3/user/favorite_user/add")
                && r.body.contains("favorite_user_id=9")));
        assertTrue(((Action) channel.actionsAdapter.get(0)).getLabel1().toString().endsWith("\u2713"));

        // Action 1 opens the full-text page, which must show the channel introduction.
        actions.onActionClicked((Action) channel.actionsAdapter.get(1));
        Activity page = TvJobs.next(channel);
        assertTrue(page instanceof TVDetailPageActivity);
        assertTrue(Screen.texts(page.getWindow().getDecorView()).contains("Daily streams"));

        Movie movie = (Movie) ((ListRow) channel.rowsAdapter.get(1)).getAdapter().get(0);
        // The view holders and row are passed as null; only the item decides which movie the
        // player opens.
        channel.detailsFragment.getOnItemViewClickedListener().onItemClicked(null, movie, null, null);
        assertEquals(TVVideoPlayerActivity.class.getName(),
                shadowOf(channel).getNextStartedActivity().getComponent().getClassName());
    }
}
