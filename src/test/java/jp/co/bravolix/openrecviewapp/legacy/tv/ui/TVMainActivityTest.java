/*
 * Checks the TV home through TvJobs. Tests register their answers, open the launcher activity and
 * read items by section, row and index from the browse fragment. They click items through its
 * listener and inspect the started intents and StartApp.api's request log. Sign-in state lives in
 * AccountStore preferences, which TvJobs.signIn fills before the home opens.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.TopicItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.TopicPresenter;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.game.TVGameDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting.SettingItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.user.TVChannelDetailActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class TVMainActivityTest {

    /** L1: the home rows show what the API served; a signed-in session is checked and gets its section; the refresh button reloads the rows. */
    @Test
    public void homeShowsRowsAndSignedInSectionAfterLoginCheck() throws Exception {
        // The account must be signed in before the home opens; the mypage check happens at
        // start-up.
        TvJobs.signIn();
        StartApp.api.answer("GET", "/viewapp/api/v3/mypage", TvJobs.json("mypage.json"));
        StartApp.api.answer("GET", "/api/v3/user/timeline", TvJobs.json("timeline.json"));
        TVMainActivity home = TvJobs.openHome();

        List<String> shown = Screen.texts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Favorite"));
        assertTrue(TvJobs.sent("GET", "/viewapp/api/v3/mypage"));
        // Section 0, row 0, first item: the first served movie; each of sections 0–2 holds a
        // different model type.
        assertEquals("Spotlight race", ((Movie) TvJobs.item(home, 0, 0, 0)).getMetaData());
        assertEquals("Puzzle Quest", ((Game) TvJobs.item(home, 1, 0, 0)).getTitle());
        assertEquals("Streamer Nine", ((User) TvJobs.item(home, 2, 0, 0)).getUserName());
        // the favorite section goes in before the settings, its timeline row first
        assertEquals("Followed stream", ((Movie) TvJobs.item(home, 3, 0, 0)).getMetaData());

        // the refresh button loads the rows again
        home.findViewById(R.id.tv_main_refresh).performClick();
        Screen.settle();
        // Two requests each: one when the home opened and one after the refresh.
        assertEquals(2, StartApp.api.requests().stream().filter(r -> r.path.equals("/api/v3/game/trend_list")).count());
        assertEquals(2, StartApp.api.requests().stream().filter(r -> r.path.equals("/api/v3/user/timeline")).count());
    }

    /** L1: the signed-in viewer's my-page item opens their own channel; a session the login check rejects (-99) is logged out. */
    @Test
    public void myPageOpensOwnChannelAndRejectedSessionIsLoggedOut() throws Exception {
        TvJobs.signIn();
        StartApp.api.answer("GET", "/viewapp/api/v3/mypage", TvJobs.json("mypage.json"));
        StartApp.api.answer("GET", "/api/v3/user/detail", TvJobs.json("user_detail.json"));
        TVMainActivity home = TvJobs.openHome();
        // Section 4 of a signed-in home holds the setting items; its first is the my-page entry.
        SettingItem myPage = (SettingItem) TvJobs.item(home, 4, 0, 0);
        assertEquals(4, myPage.type);
        TVChannelDetailActivity channel = (TVChannelDetailActivity) TvJobs.click(home, myPage);
        // User id 5 is the pref_user_id that TvJobs.signIn stores.
        assertEquals(5, ((User) channel.getIntent().getSerializableExtra("item")).getUserId());
        assertTrue(StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/api/v3/user/detail")
                && r.query.contains("user_id=5")));

        // The mypage answer is registered again with status -99, and the second openHome is
        // expected to receive this one instead of the earlier answer.
        StartApp.api.answer("GET", "/viewapp/api/v3/mypage", "{\"status\":-99,\"data\":{}}");
        StartApp.api.answer("POST", "/api/v3/user/logout", "{\"status\":0}");
        TvJobs.openHome();
        assertTrue(TvJobs.sent("POST", "/api/v3/user/logout"));
        // The logout request must go out and the local session must end.
        assertFalse(jp.co.bravolix.openrecviewapp.legacy.data.UserSession.isLoggedIn());
    }

    /** L1: a game topic of the home opens that game's page and loses its "new" badge. */
    @Test
    public void gameTopicOpensGameAndIsMarkedRead() throws Exception {
        StartApp.api.answer("GET", "/api/v3/topics", TvJobs.json("topics.json"));
        TVMainActivity home = TvJobs.openHome();
        // Row 5 of section 0 holds the topics.
        TopicItem topic = (TopicItem) TvJobs.item(home, 0, 5, 0);
        assertEquals("New puzzle season", topic.getTitle());
        TopicPresenter presenter = new TopicPresenter();
        // The card is built and bound outside the home's views, so the click and the badge change
        // can be seen on this holder alone.
        TopicPresenter.TopicViewHolder card = (TopicPresenter.TopicViewHolder) presenter.onCreateViewHolder(new FrameLayout(home));
        presenter.onBindViewHolder(card, topic);

        // The browse fragment's click listener is called directly with the card, as the row would
        // call it.
        TvJobs.browse(home).onItemClickedListener.onItemClicked(card, topic, null, null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TVGameDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent carries the topic's game, id 7, under "item".
        assertEquals(7, ((Game) opened.getSerializableExtra("item")).getGameId());
        assertEquals(View.GONE, card.badgeView.getVisibility());
    }
}
