/*
 * Robolectric tests for the capture lists. These are the top capture list's popular and latest
 * tabs, and the capture lists opened from a channel page and from a game page. Each test stubs the
 * capture endpoints, opens the screen through an intent, and reads texts. It then taps the Sort or
 * Filter control and inspects ShadowDialog.getLatestDialog(), the sheet that the tap shows. Layout
 * checks on the sheets use ChannelGameTabsTest's static helpers, and screenshots are written under
 * target.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.more;

import app.discover.movies.ChannelGameTabsTest;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.discover.more.ListSort;
import home.Home;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class TopCaptureListActivityTest {

    /** B12: the capture list's popular tab ranks today's captures; the sort sheet's weekly period (beside its check mark) asks the week's ranking. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void popularCapturesShowAndSortByWeek() throws Exception {
        String capture = Home.res("capture.json");
        // Capture ranks and plain captures are both stubbed: the pager holds the popular and
        // latest tabs, and both ask the server for their lists.
        StartApp.api.answer("GET", "/external/api/v5/capture-ranks", "[" + capture + "]");
        StartApp.api.answer("GET", "/external/api/v5/capture-ranks?page=2", "[]");
        StartApp.api.answer("GET", "/external/api/v5/captures", "[]");
        Application app = RuntimeEnvironment.getApplication();
        Activity top = Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        TopCaptureListActivity.Companion.start(top, ListSort.Popular);
        Activity captures = Screen.open(app, shadowOf(app).getNextStartedActivity());
        List<String> texts = Home.texts(captures);
        // The capture's title and its author line have to be shown together, so both the capture
        // and its channel were bound.
        assertTrue(texts + " " + StartApp.api.requests(), texts.contains("Best jump") && texts.contains("Author Bob"));

        // Tapping Sort shows the sort sheet as a dialog, and getLatestDialog then returns that
        // sheet.
        Home.tap(Home.withText(captures.getWindow().getDecorView(), "Sort"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screen.savePng(sheet.getWindow().getDecorView(), new java.io.File("target/" + "popular-capture-sort.png"));
        // The shared layout check runs on the sheet before the weekly row is tapped, while the
        // sheet still shows its starting state.
        ChannelGameTabsTest.besideItsCheck(sheet.getWindow().getDecorView(), captures.getString(jp.co.bravolix.openrecviewapp.R.string.this_week));
        Home.tap(Home.withText(sheet.getWindow().getDecorView(), captures.getString(jp.co.bravolix.openrecviewapp.R.string.this_week)));
        // Picking this week has to send a new capture-ranks request with period=weekly.
        assertTrue(StartApp.api.requests().toString(), Home.sent("GET", "/external/api/v5/capture-ranks", "period=weekly"));
    }

    /** B12: the latest captures ask for the next page when the loading row shows after a full first page (20), and list it. */
    @Test
    public void latestCapturesLoadTheNextPage() throws Exception {
        String capture = Home.res("capture.json");
        StringBuilder page1 = new StringBuilder();
        // Twenty copies of the capture, each with a different id. For example, i=0 gives c1-0 with
        // no comma in front, and i=1 gives ,c1-1. This makes a full first page, which lets the
        // list ask for more.
        for (int i = 0; i < 20; i++) page1.append(i == 0 ? "" : ",").append(capture.replace("\"c1\"", "\"c1-" + i + "\""));
        // Capture ranks are empty, so the popular tab in the pager adds no rows with the same
        // title.
        StartApp.api.answer("GET", "/external/api/v5/capture-ranks", "[]");
        StartApp.api.answer("GET", "/external/api/v5/captures", "[" + page1 + "]");
        // Page 2's capture has a new title and the id c2, so it can be told apart from every page
        // 1 row.
        StartApp.api.answer("GET", "/external/api/v5/captures?page=2", "[" + capture.replace("Best jump", "Long slide").replace("\"c1\"", "\"c2\"") + "]");
        StartApp.api.answer("GET", "/external/api/v5/captures?page=3", "[]");
        Application app = RuntimeEnvironment.getApplication();
        Activity top = Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        TopCaptureListActivity.Companion.start(top, ListSort.Latest);
        Activity captures = Screen.open(app, shadowOf(app).getNextStartedActivity());
        // the latest tab's list (the popular tab's, also in the pager, is empty)
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView)
                Home.row(Home.withText(captures.getWindow().getDecorView(), "Best jump")).getParent();
        // Scrolls one list height at a time, at most 20 times, until page 2 has been asked for.
        // Screen.settle after each scroll lets the pending loads and layout run.
        for (int i = 0; i < 20 && !Home.sent("GET", "/external/api/v5/captures", "page=2"); i++) {
            list.scrollBy(0, list.getHeight());
            Screen.settle();
        }
        assertTrue(StartApp.api.requests().toString(), Home.sent("GET", "/external/api/v5/captures", "page=2"));
        // A second bounded scroll loop, because the page 2 row may be bound below the current view
        // after the request has been answered.
        for (int i = 0; i < 20 && !Home.texts(captures).contains("Long slide"); i++) {
            list.scrollBy(0, list.getHeight());
            Screen.settle();
        }
        assertTrue(Home.texts(captures) + " " + StartApp.api.requests(), Home.texts(captures).contains("Long slide"));
    }

    /** B12: a channel's "Capture channel capture" list opens from its Capture tab; its Filter shows the sheet with the default sort (the period row titled, no period dates). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void channelCapturedCapturesOpenTheirFilter() throws Exception {
        // The channel page's user detail is served from the v3 mypage_other path, and it carries
        // the user name that the capture rows' titles include.
        StartApp.api.answer("GET", "/api/v3/mypage_other", "{\"user_id\": 7, \"identify_id\": \"chan7\", \"user_name\": \"Channel Seven\"}");
        StartApp.api.answer("GET", "/external/api/v5/captures", "[" + Home.res("capture.json") + "]");
        StartApp.api.answer("GET", "/external/api/v5/captures?page=2", "[]");
        StartApp.api.answer("GET", "/external/api/v5/capture-ranks", "[]");
        Application app = RuntimeEnvironment.getApplication();
        Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        jp.co.bravolix.openrecviewapp.legacy.network.model.User user = new jp.co.bravolix.openrecviewapp.legacy.network.model.User();
        user.setUserId(7L);
        user.setIdentifyId("chan7");
        // extra_tab_select 2 opens the user page on the tab that holds the capture rows tapped
        // below.
        Activity page = Screen.open(app, new android.content.Intent(app, jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity.class)
                .putExtra("extra_user", user).putExtra("extra_tab_select", 2));
        Home.tap(Home.withText(page.getWindow().getDecorView(), "Capture channel capture Channel Seven"));
        Activity captures = Screen.open(app, shadowOf(app).getNextStartedActivity());
        assertTrue(Home.texts(captures).toString(), Home.texts(captures).contains("Best jump"));

        Home.tap(Home.withText(captures.getWindow().getDecorView(), "Filter"));
        List<String> sheet = Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The filter sheet has to show the Game and Period rows and the default date-descending
        // order.
        assertTrue(sheet.toString(), sheet.contains("Game") && sheet.contains("Period") && sheet.contains("Order by date desc"));

        // the channel's latest captures ("Channel capture ...") and their Filter sheet: the toolbar on top, its rows apart
        ShadowDialog.getLatestDialog().dismiss();
        Home.tap(Home.withText(page.getWindow().getDecorView(), "Channel capture Channel Seven"));
        Activity latest = Screen.open(app, shadowOf(app).getNextStartedActivity());
        Home.tap(Home.withText(latest.getWindow().getDecorView(), "Filter"));
        Dialog filter = ShadowDialog.getLatestDialog();
        // The message prints the dialog, so a failure shows which dialog was the latest one.
        assertTrue(String.valueOf(filter), filter.isShowing());
        Screen.savePng(filter.getWindow().getDecorView(), new java.io.File("target/" + "channel-capture-sort.png"));
        ChannelGameTabsTest.belowToolbar(filter.getWindow().getDecorView(), "Game");
        ChannelGameTabsTest.apart(filter.getWindow().getDecorView());
    }

    /** B12: a game's "Channel capture" list opens from its Capture tab and shows its title, Filter and the game's captures; Filter opens its sort sheet. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void gameCapturesOpenFromTheGamePage() throws Exception {
        // The game page's detail is served from the v3 gametilte_detail path, and its title names
        // the capture row tapped below.
        StartApp.api.answer("GET", "/api/v3/gametilte_detail", "{\"game_id\": 7, \"identify_id\": \"g1\", \"title\": \"Puzzle Quest\"}");
        StartApp.api.answer("GET", "/external/api/v5/capture-ranks", "[]");
        // Captures are answered only for game_id=g1, so the list shows rows only when it filters
        // by the game's identify id.
        StartApp.api.answer("GET", "/external/api/v5/captures?game_id=g1", "[" + Home.res("capture.json") + "]");
        StartApp.api.answer("GET", "/external/api/v5/captures?game_id=g1&page=2", "[]");
        // The game page's movie tab asks for movies, and it gets an empty list.
        StartApp.api.answer("GET", "/external/api/v5/movies", "[]");
        Application app = RuntimeEnvironment.getApplication();
        Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        jp.co.bravolix.openrecviewapp.legacy.network.model.Game game = new jp.co.bravolix.openrecviewapp.legacy.network.model.Game();
        game.setIdentifyId("g1");
        Activity page = Screen.open(app, new android.content.Intent(app, jp.co.bravolix.openrecviewapp.legacy.ui.game.GameDetailActivity.class)
                .putExtra("extra_game", game).putExtra("extra_tab_select", 2));
        Home.tap(Home.withText(page.getWindow().getDecorView(), "Channel capture Puzzle Quest"));
        Activity captures = Screen.open(app, shadowOf(app).getNextStartedActivity());
        Screen.savePng(captures, new java.io.File("target/capt-game.png"));
        List<String> texts = Home.texts(captures);
        assertTrue(texts + " " + StartApp.api.requests(), texts.contains("Channel capture Puzzle Quest") && texts.contains("Filter") && texts.contains("Best jump"));

        // its Filter sheet: the toolbar on top, the period row titled below it
        Home.tap(Home.withText(captures.getWindow().getDecorView(), "Filter"));
        // The sheet's Period row has to sit below its toolbar.
        ChannelGameTabsTest.belowToolbar(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Period");

        // the game page's movie tab (beside the capture tab): its Condition setting opens the movie sort sheet, the toolbar on top, its rows apart
        ShadowDialog.getLatestDialog().dismiss();
        // The movie tab is a child fragment inside one of the activity's fragments, so both levels
        // are searched. The last match wins, and if none is found the variable stays null.
        androidx.fragment.app.Fragment movies = null;
        for (androidx.fragment.app.Fragment tab : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof app.discover.gamemovietab.viewmodel.GameMovieTabFragment) movies = child;
            }
        }
        Home.tap(Home.withText(movies.getView(), "Condition setting"));
        Dialog sort = ShadowDialog.getLatestDialog();
        // The movie sort sheet has to be showing and has to contain a toolbar view, which the
        // layout checks below depend on.
        assertTrue(String.valueOf(sort), sort.isShowing() && sort.findViewById(jp.co.bravolix.openrecviewapp.R.id.toolbar) != null);
        Screen.savePng(sort.getWindow().getDecorView(), new java.io.File("target/" + "game-movie-sort.png"));
        ChannelGameTabsTest.belowToolbar(sort.getWindow().getDecorView(), "Period");
        ChannelGameTabsTest.apart(sort.getWindow().getDecorView());
    }
}
