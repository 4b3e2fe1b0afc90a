/*
 * Checks the home screen's notification tab in both sign-in states. Signed in, the home shows the
 * unread count as a badge. Opening the tab lists the inbox, reports the notices as seen and drops
 * the badge, and tapping an item marks it read. Signed out, the tab sends no inbox request and its
 * button opens the login screen. The test signs out after every test, so the signed-in state never
 * carries over.
 */
package app.notification.ui;

import static home.Home.sent;
import static home.Home.signIn;
import static home.Home.v5;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    /**
     * Runs after each test, so a session stored by the signed-in test cannot make the signed-out
     * test see an inbox.
     */
    @After
    public void signOut() {
        Home.signOut();
    }

    /**
     * J1: signed in, the home shows the unread count on the Notification tab; the tab shows the inbox,
     * marks the notices read (badge gone), and a tapped notification is marked read.
     */
    @Test
    public void notificationTabShowsInboxMarksReadAndClearsBadge() throws Exception {
        signIn();
        // The unread count of 3 is what the badge must show. The per-type split is not checked.
        StartApp.api.answer("GET", "/everyone/api/v5/users/me/notifications/count",
                v5("{\"unread_count\":3,\"unread_count_by_type\":{\"important\":1,\"normal\":2}}"));
        // The inbox holds one unread normal notice with id 5, so the tap below must post to
        // ".../notifications/5/read".
        StartApp.api.answer("GET", "/api/v5/users/me/notifications", v5("{\"id\":5,"
                + "\"title\":\"Sky Racers is live\",\"body\":\"Sky Racers is live now\",\"link_path\":\"\","
                + "\"link_url\":\"\",\"icon_image_url\":\"\",\"is_read\":false,\"notification_type\":\"normal\","
                + "\"created_at\":\"2026-12-01T10:00:00+0900\"}"));
        // The important-type list is answered empty, so only the normal notice appears.
        StartApp.api.answer("GET", "/api/v5/users/me/notifications?notification_type=important", v5(""));
        StartApp.api.answer("POST", "/api/v5/users/me/notifications/notice", "");
        StartApp.api.answer("POST", "/api/v5/users/me/notifications/5/read", "");
        Application app = RuntimeEnvironment.getApplication();
        // Starts the app the way the launcher would, through the package's launch intent.
        Activity top = Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        BottomNavigationView tabs = top.findViewById(R.id.bottomNavigation);
        assertTrue(StartApp.api.requests().toString(), tabs.getBadge(R.id.menuItem_bottomNav_notification) != null);
        // The badge number equals unread_count from the count reply, so 3.
        assertEquals(3, tabs.getBadge(R.id.menuItem_bottomNav_notification).getNumber());

        tabs.setSelectedItemId(R.id.menuItem_bottomNav_notification);
        Screen.settle();
        List<String> texts = Home.texts(top);
        assertTrue(texts + " " + StartApp.api.requests(), texts.stream().anyMatch(t -> t.contains("Sky Racers is live")));
        // Opening the tab must post the notice call. The badge is expected to be gone once it has.
        assertTrue(sent("POST", "/api/v5/users/me/notifications/notice", null));
        assertNull(tabs.getBadge(R.id.menuItem_bottomNav_notification));

        // Tapping the row whose text holds the title is what sends the read call for that notice's
        // id.
        Home.tap(Home.withText(top.getWindow().getDecorView(), "Sky Racers is live"));
        assertTrue(StartApp.api.requests().toString(), sent("POST", "/api/v5/users/me/notifications/5/read", null));
    }

    /** J1: signed out, the Notification tab loads no inbox and its login button opens the login screen. */
    @Test
    public void signedOutNotificationTabOpensLogin() throws Exception {
        // No signIn here, so the tab is opened signed out.
        Activity top = Home.openTab(R.id.menuItem_bottomNav_notification);
        assertFalse(sent("GET", "/api/v5/users/me/notifications", null));

        // The first MaterialButton on the screen is taken as the login button.
        Home.tap(Home.find(top.getWindow().getDecorView(), MaterialButton.class));
        // The login screen is started through the application, so its shadow records the intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
