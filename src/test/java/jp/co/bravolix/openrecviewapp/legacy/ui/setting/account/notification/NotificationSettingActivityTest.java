/*
 * Checks NotificationSettingActivity, opened through Rows.fromSettings after a saved login,
 * against canned push settings and follow lists. Toggling one switch must send a single PUT whose
 * body repeats every served switch with only the toggled one changed. The test therefore matches
 * each switch's JSON object as it should appear in the body. The second test also checks a
 * followed channel's row layout in window coordinates, and that the switch's state after the PUT
 * matches the reply.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.notification;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import acct.Rows;
import app.endpoints.VideoPrefs;
import bill.Fixture;
import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {

    /** H8: the settings' notification row lists the served push switches; turning one off sends the whole list with it off. */
    @Test
    public void listsThePushSwitchesAndSendsOneTurnedOff() throws Exception {
        Fixture.session();
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        StartApp.api.answer("GET", "/api/v5/users/me/push-setting",
                "[{\"application\":[{\"code\":1,\"display_name\":\"Live start\",\"is_active\":true},{\"code\":2,\"display_name\":\"News\",\"is_active\":true}]}]");
        StartApp.api.answer("GET", "/api/v5/users/me/follows", "[]");
        // Any PUT to this path gets a bare status reply, so the new switch state is not echoed
        // back in the first test.
        StartApp.api.answer("PUT", "/api/v5/users/me/push-setting", "{\"status\":0}");
        Activity a = Rows.fromSettings(R.string.setting_notification);
        assertTrue(a instanceof NotificationSettingActivity);
        assertTrue("the list is under the toolbar", Rows.below(a.findViewById(R.id.notification_setting_container), a.findViewById(R.id.notification_setting_tool_bar)));
        View root = a.getWindow().getDecorView();
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("Live start"));

        // Finds the row holding the text News and then the single toggle inside it, so the toggle
        // belongs to that setting and not to the first one in the list.
        View row = Rows.rowOf(Rows.text(root, "News"));
        CompoundButton news = Rows.find(row, CompoundButton.class);
        assertTrue(news.isChecked());
        news.performClick();
        Screen.settle();

        StandInServer.Request put = null;
        // Keeps the last PUT; this test does not check how many were sent.
        for (StandInServer.Request r : StartApp.api.requests()) if (r.method.equals("PUT")) put = r;
        assertEquals("/api/v5/users/me/push-setting", put.path);
        // Matching the whole object pins key order and formatting as the request serialises them;
        // code 2 must go false while code 1 stays true.
        assertTrue(put.body, put.body.contains("{\"code\":2,\"display_name\":\"News\",\"is_active\":false}"));
        assertTrue(put.body, put.body.contains("{\"code\":1,\"display_name\":\"Live start\",\"is_active\":true}"));
    }

    /** H8: with a followed channel listed, an app switch turned on stays on: one PUT goes out, with it on. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aSwitchTurnedOnStaysOnWithOnePut() throws Exception {
        Fixture.session();
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        // News starts off here, the reverse of the first test.
        String off = "[{\"application\":[{\"code\":1,\"display_name\":\"Live start\",\"is_active\":true},{\"code\":2,\"display_name\":\"News\",\"is_active\":false}]}]";
        StartApp.api.answer("GET", "/api/v5/users/me/push-setting", off);
        StartApp.api.answer("GET", "/api/v5/users/me/follows", "[{\"push_enabled\":true,\"user\":" + Fixture.json("home/channel.json") + "}]");
        // An empty second page ends the follow list after one channel.
        StartApp.api.answer("GET", "/api/v5/users/me/follows?page=2", "[]");
        // The reply has every false replaced with true, which turns News on, so the screen rebuilt
        // from it should keep the switch on.
        StartApp.api.answer("PUT", "/api/v5/users/me/push-setting", off.replace("false", "true"));
        Activity a = Rows.fromSettings(R.string.setting_notification);
        View root = a.getWindow().getDecorView();
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("Alice"));
        Screen.savePng(a, new java.io.File("target/notification-channels.png"));
        View name = Rows.text(root, "Alice");
        View channel = Rows.rowOf(name);
        android.graphics.Rect sw = Home.inWindow(channel.findViewById(R.id.user_switch));
        android.graphics.Rect icon = Home.inWindow(channel.findViewById(R.id.user_icon));
        // The switch's window rect must lie entirely inside its row's rect.
        assertTrue("the channel's switch is in its row: " + sw, Home.inWindow(channel).contains(sw));
        assertTrue("the switch is right of the name: " + sw, sw.left >= Home.inWindow(name).right);
        // Vertical overlap: each rect's top is above the other's bottom, so the switch and the
        // icon share at least one pixel row.
        assertTrue("the switch is level with the icon: " + sw + " " + icon, sw.top < icon.bottom && icon.top < sw.bottom);

        View row = Rows.rowOf(Rows.text(root, "News"));
        Rows.find(row, CompoundButton.class).performClick();
        Screen.settle();

        java.util.List<String> puts = new java.util.ArrayList<>();
        for (StandInServer.Request r : StartApp.api.requests()) if (r.method.equals("PUT")) puts.add(r.body);
        // Exactly one PUT is allowed; a second one, such as a toggle turning the switch back,
        // fails here.
        assertEquals(puts.toString(), 1, puts.size());
        assertTrue(puts.get(0), puts.get(0).contains("{\"code\":2,\"display_name\":\"News\",\"is_active\":true}"));
        // The row is looked up again because the list may have been rebuilt after the reply.
        row = Rows.rowOf(Rows.text(root, "News"));
        assertTrue("the switch stays on", Rows.find(row, CompoundButton.class).isChecked());
    }
}
