/*
 * Drives MoreActivity under Robolectric by opening it with intent extras, then checks both the
 * text in its window and the requests recorded by StartApp.api. Each test registers its canned
 * answers with StartApp.api.answer before Screen.open, so the screen's first requests can receive
 * them. The first test opens two screens against the same recorder and matches request paths and
 * query substrings. The second serves a 404 body and expects that body's message to reach the
 * window.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.more;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import java.util.List;

import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /** E2: the followers list shows who the stand-in returned; the supporters list, its periods side by side under the toolbar, asks for this month's ranking. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followersAreListedAndSupportersAskForThisMonth() throws Exception {
        // Only the first screen's endpoint gets an answer here; the second screen's ranking
        // request is checked only for having been sent, not for what came back.
        StartApp.api.answer("GET", "/api/v3/user/favorite_user/list",
                "[{\"user_id\": 5, \"user_key\": \"fan5\", \"user_name\": \"Fan Five\"}]");
        Application app = RuntimeEnvironment.getApplication();
        // The long extra_id 42 is expected to come back as recxuser_id=42 in the list request's
        // query, which the assert below checks.
        Activity followers = Screen.open(app, new Intent(app, MoreActivity.class)
                .putExtra("extra_more_type", 21).putExtra("extra_id", 42L));
        List<String> shown = Screen.texts(followers.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Fan Five"));
        // Matching a path plus a query substring lets other parameters and repeated requests pass;
        // the failure message prints every recorded request.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/api/v3/user/favorite_user/list") && r.query.contains("recxuser_id=42")));

        Activity supporters = Screen.open(app, new Intent(app, MoreActivity.class)
                .putExtra("extra_more_type", 22).putExtra("extra_string", "chan1"));
        // Saves a rendering to target/ for inspection; no assert reads the file.
        Screen.savePng(supporters, new java.io.File("target/more-supporters.png"));
        // readable: the toolbar above the list, the three periods side by side
        View toolbar = supporters.findViewById(R.id.more_toolbar);
        // The toolbar's bottom at or above the container's top means they do not overlap; for
        // example, a bottom of 56 with a top of 56 passes, and a top of 40 fails.
        assertTrue(toolbar.getBottom() <= supporters.findViewById(R.id.more_container).getTop());
        // Each period is found by its visible text and converted to window coordinates, so the
        // three rects can be compared even if they sit in different parents.
        Rect month = Home.inWindow(Home.withText(supporters.getWindow().getDecorView(), "This month")),
                last = Home.inWindow(Home.withText(supporters.getWindow().getDecorView(), "Last month")),
                total = Home.inWindow(Home.withText(supporters.getWindow().getDecorView(), "Total"));
        // Each rect must end at or before the next begins horizontally, and the first and last
        // must share a top edge, so a wrapped row fails the equal-top check.
        assertTrue(month + " " + last + " " + total, month.right <= last.left && last.right <= total.left && month.top == total.top);
        // month= is only checked for presence, so the value sent for this month is not pinned,
        // while page=1 pins the first page.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/yell-ranks")
                        && r.query.contains("user_id=chan1") && r.query.contains("month=") && r.query.contains("page=1")));
    }

    /** E2: a refused supporters list shows the server's message (the app sees the network a device has). */
    @Test
    public void refusedSupportersListShowsTheServerMessage() throws Exception {
        // The message field of the 404 body must appear verbatim in the window, so the screen has
        // to show the server's error text and not a generic failure.
        StartApp.api.answer("GET", "/external/api/v5/yell-ranks", 404, "{\"status\":\"1\",\"message\":\"Ranking is private\"}");
        Application app = RuntimeEnvironment.getApplication();
        Activity supporters = Screen.open(app, new Intent(app, MoreActivity.class)
                .putExtra("extra_more_type", 22).putExtra("extra_string", "chan1"));
        List<String> shown = Screen.texts(supporters.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Ranking is private"));
    }
}
