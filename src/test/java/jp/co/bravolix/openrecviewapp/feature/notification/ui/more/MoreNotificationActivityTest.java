/*
 * Checks the notification tab's important section from its preview through to marking one notice
 * as read. The stub API serves an empty general list and three important notices, and answers the
 * read POST for the third. The test opens the tab, taps the section title, opens the activity that
 * the tap started and taps a notice. It then checks the recorded requests for the read call.
 */
package jp.co.bravolix.openrecviewapp.feature.notification.ui.more;

import static home.Home.sent;
import static home.Home.v5;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class MoreNotificationActivityTest {

    /**
     * Runs after every test, even a failed one, so the signed-in state from Home.signIn is ended
     * before the next test starts.
     */
    @After
    public void signOut() {
        Home.signOut();
    }

    /**
     * Builds one notification object as JSON text. The title is placed raw in both title and body,
     * so it must not contain characters that need JSON escaping. The id is also appended to
     * created_at as a single digit, so only ids 1 to 9 keep that field the same shape.
     */
    private static String notice(int id, String title) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"body\":\"" + title + "\",\"link_path\":\"\",\"link_url\":\"\","
                + "\"icon_image_url\":\"\",\"is_read\":false,\"notification_type\":\"important\","
                + "\"created_at\":\"2026-12-0" + id + "T10:00:00+0900\"}";
    }

    /** J2: the inbox previews two of three important notices; its title opens them all, and a tapped one is marked read. */
    @Test
    public void importantTitleOpensAllNoticesAndMarksOneRead() throws Exception {
        Home.signIn();
        StartApp.api.answer("GET", "/api/v5/users/me/notifications", v5(""));
        StartApp.api.answer("GET", "/api/v5/users/me/notifications?notification_type=important",
                v5(notice(1, "Maintenance Monday") + "," + notice(2, "New terms") + "," + notice(3, "Spring event")));
        StartApp.api.answer("POST", "/api/v5/users/me/notifications/3/read", "");
        Activity top = Home.openTab(R.id.menuItem_bottomNav_notification);
        List<String> preview = Home.texts(top);
        // The preview holds only part of the list: the first notice must show, and the third must
        // not, which proves the title opens more than the preview does.
        assertTrue(preview.toString(), preview.contains("Maintenance Monday") && !preview.contains("Spring event"));

        Home.tap(Home.withText(top.getWindow().getDecorView(), top.getString(R.string.important_notification)));
        Application app = RuntimeEnvironment.getApplication();
        // The tap only records the intent to start an activity; Screen.open starts that recorded
        // intent so the test can look at the screen it opens.
        Activity more = Screen.open(app, shadowOf(app).getNextStartedActivity());
        assertTrue(String.valueOf(more), more instanceof MoreNotificationActivity);
        List<String> texts = Home.texts(more);
        assertTrue(texts.toString(), texts.contains("Spring event"));

        Home.tap(Home.withText(more.getWindow().getDecorView(), "Spring event"));
        // The POST path carries id 3, so it shows that the read call went out for the notice that
        // was tapped.
        assertTrue(StartApp.api.requests().toString(), sent("POST", "/api/v5/users/me/notifications/3/read", null));
    }
}
