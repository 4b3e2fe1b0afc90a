/*
 * Tests the sort and condition dialogs of the channel and game capture tabs and of a channel's
 * movie tab, plus paging of a game's capture list past a hidden channel. Answers are stubbed on
 * StartApp.api using fixtures from the /chan/ resources. Each test saves a login session, stubs
 * the session POST and the reads, opens a detail activity on a chosen tab, and then clicks through
 * the screens by their visible text. The static helpers find and click views and check the dialog
 * geometry. Each test ends by matching the query of a request the stub recorded.
 */
package app.discover.movies;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.endpoints.VideoPrefs;
import app.discover.gamecapture2.SortBottomSheetDialog;
import home.Home;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.game_capture.GameCaptureActivity;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.game.GameDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class ChannelGameTabsTest {

    /**
     * Reads a fixture from the /chan/ test resources as UTF-8; a missing name yields a null
     * stream, and reading it throws a NullPointerException.
     */
    static String json(String name) throws IOException {
        try (InputStream in = ChannelGameTabsTest.class.getResourceAsStream("/chan/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A depth-first search, in child order, that returns the first visible TextView whose text
     * equals the given string, or null if none matches. Only the view's own visibility is tested,
     * not the visibility of its ancestors.
     */
    static View find(View v, String text) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Starts at the view itself and climbs through its parents, then clicks the first clickable
     * one, so a tap on a label reaches its clickable row.
     */
    static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Searches exactly three levels of fragment managers: the activity's fragments, their
     * children, then their children's children. It returns the first DialogFragment it finds
     * there, or null; a dialog held at any other depth is not found.
     */
    static DialogFragment dialogOf(FragmentActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                for (Fragment f : child.getChildFragmentManager().getFragments()) {
                    if (f instanceof DialogFragment) return (DialogFragment) f;
                }
            }
        }
        return null;
    }

    /** A readable sort sheet: its toolbar has a size and {@code text} is drawn below it. */
    public static void belowToolbar(View sheet, String text) {
        // Both positions are in window coordinates, so they are compared in one frame. The text
        // must start at or below the toolbar's bottom edge: a toolbar at y 100 with height 56
        // needs the text at y 156 or lower.
        View toolbar = sheet.findViewById(jp.co.bravolix.openrecviewapp.R.id.toolbar);
        int[] bar = new int[2], row = new int[2];
        toolbar.getLocationInWindow(bar);
        find(sheet, text).getLocationInWindow(row);
        assertTrue(row[1] + " " + bar[1], toolbar.getHeight() > 0 && row[1] >= bar[1] + toolbar.getHeight());
    }

    /** A sort sheet's choice row: {@code label} and its check mark side by side on one row, the mark with a size. */
    public static void besideItsCheck(View sheet, String label) {
        // The label's direct parent is taken as the row, and the row's last ImageView child as the
        // check mark; if the row has no ImageView, check stays null.
        View word = find(sheet, label), check = null;
        ViewGroup row = (ViewGroup) word.getParent();
        for (int i = 0; i < row.getChildCount(); i++) if (row.getChildAt(i) instanceof android.widget.ImageView) check = row.getChildAt(i);
        android.graphics.Rect w = Home.inWindow(word), c = Home.inWindow(check);
        // The mark must have a width and a height, start at or right of the label's right edge,
        // and overlap the label vertically: its top is above the label's bottom, and the label's
        // top is above its bottom.
        assertTrue(label + " " + w + " " + c, c.width() > 0 && c.height() > 0 && c.left >= w.right && c.top < w.bottom && w.top < c.bottom);
    }

    /** No two of the sheet's shown words are drawn over each other. */
    public static void apart(View sheet) {
        // Walks the view tree with a stack and keeps every shown TextView that has a width and
        // non-empty text. It then tests each pair once, so 4 words give 6 overlap checks.
        java.util.List<TextView> words = new java.util.ArrayList<>();
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>(java.util.List.of(sheet));
        while (!todo.isEmpty()) {
            View v = todo.pop();
            if (v instanceof TextView && v.isShown() && v.getWidth() > 0 && ((TextView) v).getText().length() > 0) words.add((TextView) v);
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.push(((ViewGroup) v).getChildAt(i));
        }
        for (int i = 0; i < words.size(); i++) {
            for (int j = i + 1; j < words.size(); j++) {
                assertTrue(words.get(i).getText() + " / " + words.get(j).getText(), !android.graphics.Rect.intersects(Home.inWindow(words.get(i)), Home.inWindow(words.get(j))));
            }
        }
    }

    /**
     * The qualifier gives this test alone an 800dp-tall screen.
     */
    @Config(qualifiers = "h800dp")
    /** B13: a channel's capture tab lists the popular captures; its condition setting (under its toolbar) picks another period, which is asked again. */
    @Test
    public void channelCaptureTabChangesItsPeriod() throws Exception {
        // The session is saved before the activity opens, and the session POST answer repeats the
        // same user token and terminal id.
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("GET", "/api/v3/mypage_other", json("channel.json"));
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        StartApp.api.answer("GET", "/external/api/v5/capture-ranks", json("capture_ranks.json"));
        // Page 2 is answered with an empty array, so the list holds only the fixture's captures.
        StartApp.api.answer("GET", "/external/api/v5/capture-ranks?page=2", "[]");
        Application app = RuntimeEnvironment.getApplication();
        User channel = new User();
        channel.setUserId(7L);
        channel.setIdentifyId("chan7");
        // extra_tab_select 2 opens the capture tab; the movie test below passes 1 to open the
        // movie tab.
        UserDetailActivity activity = (UserDetailActivity) Screen.open(app,
                new Intent(app, UserDetailActivity.class).putExtra("extra_user", channel).putExtra("extra_tab_select", 2));
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("Clip One"));

        // The channel's sort dialog is a DialogFragment nested inside the tab fragments, so it is
        // found through dialogOf.
        click(find(activity.getWindow().getDecorView(), "Condition setting"));
        Screen.settle();
        DialogFragment sort = dialogOf(activity);
        assertTrue(String.valueOf(sort), sort instanceof app.capture.channeltab.ChannelSortDialog);
        belowToolbar(sort.getDialog().getWindow().getDecorView(), "This week");
        click(find(sort.getDialog().getWindow().getDecorView(), "This week"));
        Dialog periods = ShadowDialog.getLatestDialog();
        // The period chooser may be an AppCompat or a framework AlertDialog; either one exposes
        // its ListView.
        ListView list = periods instanceof AlertDialog ? ((AlertDialog) periods).getListView() : ((android.app.AlertDialog) periods).getListView();
        // Item 0 is the first period offered, which the check below expects to arrive as
        // period=daily.
        list.performItemClick(null, 0, 0);
        Screen.settle();
        // The new request must start with period=daily and carry the channel's identify id chan7
        // as channel_id.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/external/api/v5/capture-ranks")
                && r.query.startsWith("period=daily&") && r.query.contains("channel_id=chan7")));
    }

    @Config(qualifiers = "h800dp")
    /** B13: a game's capture tab lists the popular captures; its sort sheet (each choice beside its check mark) picks today, which is asked for the game. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void gameCaptureTabChangesItsPeriod() throws Exception {
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("GET", "/api/v3/gametilte_detail", json("game.json"));
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        StartApp.api.answer("GET", "/external/api/v5/capture-ranks", json("capture_ranks.json"));
        Application app = RuntimeEnvironment.getApplication();
        Game game = new Game();
        game.setIdentifyId("g1");
        GameDetailActivity activity = (GameDetailActivity) Screen.open(app,
                new Intent(app, GameDetailActivity.class).putExtra("extra_game", game).putExtra("extra_tab_select", 2));
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("Clip One"));

        click(find(activity.getWindow().getDecorView(), "Condition setting"));
        Screen.settle();
        // The game's sort sheet is a Dialog subclass rather than a fragment, so it is read as the
        // latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(sheet), sheet instanceof SortBottomSheetDialog);
        Screen.savePng(sheet.getWindow().getDecorView(), new java.io.File("target/game-capture-sort.png"));
        // The Today row's check mark is checked first, and then Today is clicked.
        besideItsCheck(sheet.getWindow().getDecorView(), "Today");
        click(find(sheet.getWindow().getDecorView(), "Today"));
        Screen.settle();
        // game_id carries the g1 that the intent's Game was given.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/external/api/v5/capture-ranks")
                && r.query.startsWith("period=daily&") && r.query.contains("game_id=g1")));
    }

    /**
     * The 2000dp height gives this test a tall screen so the filter header and the archive list
     * are laid out together.
     */
    @Config(qualifiers = "h2000dp")
    /** B13: a channel's movie tab lists its archives under the filter header; the filter (under its toolbar; its period titled, a tap on its start date opens the date picker) picks views, which is asked again. */
    @Test
    public void channelMovieTabChangesItsOrder() throws Exception {
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("GET", "/api/v3/mypage_other", json("channel.json"));
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        StartApp.api.answer("GET", "/external/api/v5/movies", "[]");
        // Archives are requested with onair_status=2; this query's first page gets the fixture,
        // and the bare path gets an empty list.
        StartApp.api.answer("GET", "/external/api/v5/movies?onair_status=2&page=1", json("archive_movies.json"));
        Application app = RuntimeEnvironment.getApplication();
        User channel = new User();
        channel.setUserId(7L);
        channel.setIdentifyId("chan7");
        UserDetailActivity activity = (UserDetailActivity) Screen.open(app,
                new Intent(app, UserDetailActivity.class).putExtra("extra_user", channel).putExtra("extra_tab_select", 1));
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("Replay of Halvard Pass"));

        click(find(activity.getWindow().getDecorView(), "Condition setting"));
        Screen.settle();
        DialogFragment sort = dialogOf(activity);
        assertTrue(String.valueOf(sort), sort instanceof app.channel.sort.ChannelMovieSortDialog);
        belowToolbar(sort.getDialog().getWindow().getDecorView(), "Period");
        // Tapping Start date must open a framework DatePickerDialog; it is dismissed before the
        // order row is tapped.
        click(find(sort.getDialog().getWindow().getDecorView(), "Start date"));
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
        ShadowDialog.getLatestDialog().dismiss();
        click(find(sort.getDialog().getWindow().getDecorView(), "Order by date desc"));
        Dialog orders = ShadowDialog.getLatestDialog();
        ListView list = orders instanceof AlertDialog ? ((AlertDialog) orders).getListView() : ((android.app.AlertDialog) orders).getListView();
        // Item 2 of the order list is the one expected below as sort=total_views.
        list.performItemClick(null, 2, 2);
        Screen.settle();
        // The new request keeps onair_status=2, puts sort=total_views before channel_ids=chan7,
        // and ends with page=1.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/external/api/v5/movies")
                && r.query.contains("onair_status=2&sort=total_views&channel_ids=chan7") && r.query.endsWith("page=1")));
    }

    /** A capture of the game's list whose movie is on {@code channel}. */
    static String clip(String id, String title, String channel) {
        // Builds one capture entry as JSON. The capturing channel is always chan7, while channel
        // sets the id and nickname of the movie's channel, so hid9 places the movie on the hidden
        // channel. id, title and channel are pasted in without escaping.
        return "{\"capture\": {\"id\": \"" + id + "\", \"title\": \"" + title + "\", \"created_at\": \"2026-01-02T03:04:05+0900\"}, "
                + "\"capture_channel\": {\"id\": \"chan7\", \"recxuser_id\": 7, \"fenronor_user_id\": 7, \"nickname\": \"Channel Seven\"}, "
                + "\"movie\": {\"id\": \"m1\", \"movie_id\": 501, \"title\": \"One\", \"channel\": {\"id\": \"" + channel + "\", \"recxuser_id\": 9, \"fenronor_user_id\": 9, \"nickname\": \"" + channel + "\"}}}";
    }

    /** B13: a game's capture list (from its capture tab) skips a page whose captures are all from a hidden channel and, scrolled again, loads the page after it. */
    @Test
    public void gameCapturesGoOnPastAPageOfHiddenChannels() throws Exception {
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        // Adds hid9 to the signed-in user's hidden_channels by splicing it in after is_official in
        // the account fixture; if that text is absent, replace changes nothing.
        StartApp.api.answer("GET", "/api/v5/users/me", bill.Fixture.json("acct/me.json").replace("\"is_official\":false",
                "\"is_official\":false,\"hidden_channels\":[{\"id\":\"hid9\",\"recxuser_id\":9,\"fenronor_user_id\":9,\"nickname\":\"Hidden\"}]"));
        StartApp.api.answer("GET", "/api/v3/gametilte_detail", json("game.json"));
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        StartApp.api.answer("GET", "/external/api/v5/capture-ranks", json("capture_ranks.json"));
        StringBuilder page1 = new StringBuilder();
        // Page 1 holds twelve chan7 captures, Clip 0 to Clip 11, joined by commas with none before
        // the first.
        for (int i = 0; i < 12; i++) page1.append(i == 0 ? "" : ",").append(clip("c" + i, "Clip " + i, "chan7"));
        StartApp.api.answer("GET", "/external/api/v5/captures?game_id=g1&page=1", "[" + page1 + "]");
        // Page 2 holds only the hidden channel's capture, page 3 holds one visible capture, and
        // page 4 is empty.
        StartApp.api.answer("GET", "/external/api/v5/captures?game_id=g1&page=2", "[" + clip("p2", "Hidden Clip", "hid9") + "]");
        StartApp.api.answer("GET", "/external/api/v5/captures?game_id=g1&page=3", "[" + clip("p3", "Clip Three", "chan7") + "]");
        StartApp.api.answer("GET", "/external/api/v5/captures?game_id=g1&page=4", "[]");
        Application app = RuntimeEnvironment.getApplication();
        Game game = new Game();
        game.setIdentifyId("g1");
        GameDetailActivity detail = (GameDetailActivity) Screen.open(app,
                new Intent(app, GameDetailActivity.class).putExtra("extra_game", game).putExtra("extra_tab_select", 2));
        click(find(detail.getWindow().getDecorView(), "Channel capture Puzzle Quest"));
        // The tap records an intent for GameCaptureActivity, and Screen.open starts that activity
        // from the recorded intent.
        GameCaptureActivity captures = (GameCaptureActivity) Screen.open(app, org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView)
                Home.row(Home.withText(captures.getWindow().getDecorView(), "Clip 0")).getParent();

        // down to the end (page 2: only the hidden channel's capture), back up to the top, and down again
        for (int i = 0; i < 20 && !Home.sent("GET", "/external/api/v5/captures", "page=2"); i++) { list.scrollBy(0, list.getHeight()); Screen.settle(); }
        for (int i = 0; i < 20 && !Home.texts(captures).contains("Clip 0"); i++) { list.scrollBy(0, -list.getHeight()); Screen.settle(); }
        for (int i = 0; i < 20 && !Home.texts(captures).contains("Clip Three"); i++) { list.scrollBy(0, list.getHeight()); Screen.settle(); }
        // Page 3 must be requested with sort_direction=desc, even though page 2 added no visible
        // rows.
        assertTrue(StartApp.api.requests().toString(), Home.sent("GET", "/external/api/v5/captures", "game_id=g1&sort_direction=desc&page=3"));
        // Clip Three from page 3 is shown, and the hidden channel's capture never is.
        assertTrue(Home.texts(captures).toString(), Home.texts(captures).contains("Clip Three") && !Home.texts(captures).contains("Hidden Clip"));
    }
}
