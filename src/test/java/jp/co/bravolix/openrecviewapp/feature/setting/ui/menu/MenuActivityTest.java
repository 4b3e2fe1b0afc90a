/*
 * Follows the path from the home screen to the settings. First a signed-in session is set up, with
 * canned answers for the user and the notification count. The home then opens, and its toolbar
 * user icon must request the menu activity, which is built from that recorded intent. On the menu,
 * the user's name, the point management row, the cast row and the News row's new mark are checked
 * for layout. Last, the Setting row's click must request the settings activity.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.menu;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import acct.Rows;
import app.endpoints.VideoPrefs;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopActivity;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ToolbarUserIcon;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /** H1: from the home, the toolbar's user icon opens the side menu, whose Setting row opens the settings. */
    @Test
    public void theHomesUserIconOpensTheMenuAndItsSettingRowTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/users/me", Fixture.json("acct/me.json"));
        // Served news the user hasn't seen marks the News row as new.
        StartApp.api.answer("GET", "/everyone/api/v5/users/me/notifications/count",
                "{\"status\":0,\"data\":{\"type\":\"item\",\"items\":[{\"unread_count\":0,\"news_last_activity\":\"2026-12-01T10:00:00+0900\"}]}}");
        // The session is saved after the answers are registered and before the home opens, so the
        // home starts signed in and asks for the user.
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        Activity top = Screen.open(app, new Intent(app, TopActivity.class));

        Rows.find(top.getWindow().getDecorView(), ToolbarUserIcon.class).performClick();
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), asked.getComponent().getClassName());
        Activity menu = Screen.open(app, asked);
        List<String> shown = Screen.texts(menu.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Taro"));
        assertTrue(shown.contains(menu.getString(R.string.point_management)));
        // The name sits beside the icons, and the cast row holds its whole label.
        View name = Rows.text(menu.getWindow().getDecorView(), "Taro");
        // Only shown icons count, since hidden ones in the same row may have no real place on
        // screen.
        for (ImageView icon : Rows.all((View) name.getParent(), ImageView.class, new java.util.ArrayList<>())) {
            assertFalse(icon.isShown() && Rect.intersects(Rows.onScreen(icon), Rows.onScreen(name)));
        }
        View cast = Rows.text(menu.getWindow().getDecorView(), menu.getString(R.string.cast_menu));
        assertTrue(Rows.onScreen(Rows.rowOf(cast)).contains(Rows.onScreen(cast)));
        // The News row's new mark has a word of its own beside the title.
        View news = Rows.text(menu.getWindow().getDecorView(), menu.getString(R.string.news));
        // The mark is taken as the second child of the title's parent, so it must stay right after
        // the title in that row.
        View mark = ((android.view.ViewGroup) news.getParent()).getChildAt(1);
        assertTrue(mark.isShown() && mark.getWidth() > 0 && !Rect.intersects(Rows.onScreen(mark), Rows.onScreen(news)));

        Rows.click(menu.getWindow().getDecorView(), menu.getString(R.string.setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
