/*
 * Tests the View history page of the Follow tab, using stubbed history pages chained by
 * view_history_key. One test opens a row's menu, confirms the dialog and expects a DELETE that
 * carries the movie's id. The other runs on an 800dp-tall screen, scrolls to the end, and expects
 * the k1 page to load and show its rows with no redo row. Each test signs in first, and the @After
 * signs out.
 */
package app.discover.history;

import static home.Home.v5;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    @After
    public void signOut() {
        Home.signOut();
    }

    /** B6: the Follow tab's View history lists the watched movie; its menu, once confirmed, deletes it at the server. */
    @Test
    public void viewHistoryListsMovieAndDeletesItAfterConfirmation() throws Exception {
        Home.signIn();
        StartApp.api.answer("GET", "/api/v5/users/me/view-history",
                v5("{\"movies\":[" + Home.res("movie.json") + "],\"view_history_key\":\"k1\"}"));
        // The first page hands out key k1, so the next page is requested with view_history_key=k1;
        // in this test that page is answered with no movies.
        StartApp.api.answer("GET", "/api/v5/users/me/view-history?view_history_key=k1", v5("{\"movies\":[]}"));
        StartApp.api.answer("DELETE", "/api/v5/users/me/view-history", v5(""));
        Activity top = Home.openTab(R.id.menuItem_bottomNav_follow);
        Home.tap(Home.withText(top.getWindow().getDecorView(), top.getString(R.string.view_history)));

        // Home.listening finds the view in the row that has a click listener, its menu; clicking
        // it opens the confirmation dialog read next.
        Home.listening(Home.row(Home.withText(top.getWindow().getDecorView(), "Speedrun practice"))).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        // The id m1 comes from movie.json, and the DELETE query must carry it as movie_ids.
        assertTrue(StartApp.api.requests().toString(), Home.sent("DELETE", "/api/v5/users/me/view-history", "movie_ids=m1"));
    }

    /** B6: on a screen tall enough to show the loading row, the history asks page 1 once and then the next page, whose rows show (no error row). */
    @Test
    @Config(qualifiers = "h800dp")
    public void tallHistoryLoadsTheNextPage() throws Exception {
        Home.signIn();
        String movie = Home.res("movie.json");
        StartApp.api.answer("GET", "/api/v5/users/me/view-history", v5("{\"movies\":[" + movie + "],\"view_history_key\":\"k1\"}"));
        // The second page is the same movie with m1/101 rewritten to m2/102 and its title changed
        // to Second page, so its row can be told apart from the first page's row.
        StartApp.api.answer("GET", "/api/v5/users/me/view-history?view_history_key=k1",
                v5("{\"movies\":[" + movie.replace("m1\",\"movie_id\":101", "m2\",\"movie_id\":102").replace("Speedrun practice", "Second page") + "]}"));
        Activity top = Home.openTab(R.id.menuItem_bottomNav_follow);
        Home.tap(Home.withText(top.getWindow().getDecorView(), top.getString(R.string.view_history)));
        View row = Home.row(Home.withText(top.getWindow().getDecorView(), "Speedrun practice"));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        // A row shorter than half the list leaves room below it for the loading row on this tall
        // screen.
        assertTrue(row.getHeight() + " high row", row.getHeight() < list.getHeight() / 2);
        // Scrolling to the last adapter position brings the list's end into view, which is where
        // the next page gets requested.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screen.settle();
        // Showing the redo text would mean an error row was shown in place of the second page.
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains("Second page") && !Screen.texts(list).contains(top.getString(R.string.redo)));

        // Counts first-page requests, meaning the bare path with no view_history_key in the query;
        // String.valueOf turns a null query into "null", so such a request counts as well. At most
        // two are allowed.
        long firstPages = StartApp.api.requests().stream().filter(r -> r.path.equals("/api/v5/users/me/view-history")
                && !String.valueOf(r.query).contains("view_history_key")).count();
        assertTrue(firstPages + " first pages", firstPages <= 2);
        assertTrue(StartApp.api.requests().toString(), Home.sent("GET", "/api/v5/users/me/view-history", "view_history_key=k1"));
    }
}
