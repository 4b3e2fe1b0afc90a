/*
 * Drives the launcher's Ranking tab against scripted channel-rank answers. One test checks the
 * monthly list, the tinted rank plate, the layout of the period sheet and the switch to the weekly
 * list. The other checks that a failed load leaves an error row whose retry loads the list.
 */
package channel.ranking.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class ChannelRankingFragmentTest {

    /** B4: the Ranking tab ranks the month's channels; the period sheet's weekly choice ranks the week's. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void rankingTabShowsMonthlyRankAndSwitchesToWeekly() throws Exception {
        // One rank entry wrapping the home channel fixture. The weekly answer reuses it with the
        // channel name replaced, so the two lists can be told apart by the name shown.
        String rank = "[{\"rank\":1,\"total_views\":500,\"channel\":" + Home.res("channel.json") + "}]";
        StartApp.api.answer("GET", "/external/api/v5/channel-ranks?period=monthly&count=1", rank);
        StartApp.api.answer("GET", "/external/api/v5/channel-ranks?period=weekly&count=1",
                rank.replace("Alice", "Carol"));
        // Registered so that channel-ranks requests beyond the two queries above still get an
        // answer: an empty list.
        StartApp.api.answer("GET", "/external/api/v5/channel-ranks", "[]");
        Activity top = Home.openTab(R.id.menuItem_bottomNav_ranking);
        List<String> texts = Home.texts(top);
        // The request log goes into the failure message, so a wrong period or count in the query
        // shows up when the name is missing.
        assertTrue(texts + " " + StartApp.api.requests(), texts.contains("Alice"));
        // Rank 1's white number sits on the plate its binding tints.
        android.view.View rankView = Home.withText(Home.row(Home.withText(top.getWindow().getDecorView(), "Alice")), "1");
        // A non-null background together with a positive width and height shows that the plate was
        // both set and laid out.
        assertTrue(rankView.getBackground() + " " + rankView.getWidth() + "x" + rankView.getHeight(),
                rankView.getBackground() != null && rankView.getWidth() > 0 && rankView.getHeight() > 0);

        // Opens the period sheet by its label. ShadowDialog then hands back the dialog that the
        // tap showed.
        Home.tap(Home.withText(top.getWindow().getDecorView(), top.getString(R.string.select_period)));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Saves a rendering of the screen, which relies on the native graphics mode set on this
        // test.
        stubs.start.Screen.savePng(top, new java.io.File("target/ranking.png"));
        // The custom period is a whole row of its own under the week's choice.
        android.view.View custom = Home.withText(sheet.getWindow().getDecorView(), top.getString(R.string.ranking_period_custom));
        android.view.View week = Home.withText(sheet.getWindow().getDecorView(), top.getString(R.string.this_week));
        // c and w receive the window x,y of the custom row's parent and of the week choice.
        int[] c = new int[2], w = new int[2];
        ((android.view.View) custom.getParent()).getLocationInWindow(c);
        week.getLocationInWindow(w);
        // The custom row's parent must be at least 48dp tall (144px at density 3), and its top
        // must sit at or below the week choice's bottom edge.
        assertTrue(c[1] + " " + w[1], ((android.view.View) custom.getParent()).getHeight() >= 48 * top.getResources().getDisplayMetrics().density
                && c[1] >= w[1] + week.getHeight());
        // Choosing the week sends the weekly query, whose answer carries the replaced name.
        Home.tap(Home.withText(sheet.getWindow().getDecorView(), top.getString(R.string.this_week)));
        assertTrue(Home.texts(top).toString(), Home.texts(top).contains("Carol"));
    }

    /** B4: a failed ranking shows an error row whose retry loads the ranking again. */
    @Test
    public void failedRankingRetriesFromErrorRow() throws Exception {
        // Every channel-ranks request fails with status 500 at first, so the tab shows its error
        // row and no channel.
        StartApp.api.answer("GET", "/external/api/v5/channel-ranks", 500, "{}");
        Activity top = Home.openTab(R.id.menuItem_bottomNav_ranking);
        assertFalse(Home.texts(top).contains("Alice"));

        // Scripted only after the failure was shown, so the retry is what finds the one-entry
        // list.
        StartApp.api.answer("GET", "/external/api/v5/channel-ranks?count=1",
                "[{\"rank\":1,\"total_views\":500,\"channel\":" + Home.res("channel.json") + "}]");
        StartApp.api.answer("GET", "/external/api/v5/channel-ranks", "[]");
        // Taps the redo label. Home.tap climbs to its clickable ancestor and settles before the
        // assertion.
        Home.tap(Home.withText(top.getWindow().getDecorView(), top.getString(R.string.redo)));
        assertTrue(Home.texts(top).toString(), Home.texts(top).contains("Alice"));
    }
}
