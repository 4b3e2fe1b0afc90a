/*
 * Opens the profile form from its settings row, with a signed-in session and a canned user page,
 * then checks the loaded nickname and the form's place under the toolbar. It types a new name,
 * saves, and reads the form-encoded POST sent to mypage/profile.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.user;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import acct.Rows;
import app.endpoints.VideoPrefs;
import bill.Fixture;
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
public class ProfileSettingActivityTest {

    /** H10: the settings' profile row loads the user's page into the form; a new name is saved to mypage/profile. */
    @Test
    public void loadsTheProfileAndSavesANewName() throws Exception {
        Fixture.session();
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        StartApp.api.answer("GET", "/viewapp/api/v3/mypage",
                "{\"user_id\":42,\"user_key\":\"taro\",\"user_name\":\"Taro\",\"user_introduce\":\"hello\",\"user_status\":\"publish\"}");
        StartApp.api.answer("POST", "/api/v3/mypage/profile", "{\"status\":0}");
        Activity a = Rows.fromSettings(R.string.profile_setting);
        // The settings row must open this activity, not another screen.
        assertTrue(String.valueOf(a), a instanceof ProfileSettingActivity);
        assertTrue("the form is under the toolbar", Rows.below(a.findViewById(R.id.init_profile_container), a.findViewById(R.id.init_profile_toolbar)));

        // The EditText that Rows.find returns from the window must hold the user_name of the
        // canned page.
        EditText name = Rows.find(a.getWindow().getDecorView(), EditText.class);
        assertEquals("Taro", name.getText().toString());
        name.setText("Taro Two");
        TextView save = a.findViewById(R.id.item_menu_save_text);
        assertTrue(save.isSelected());
        save.performClick();
        Screen.settle();

        StandInServer.Request sent = null;
        // Scans every recorded request and keeps the last one made to that path.
        for (StandInServer.Request r : StartApp.api.requests()) if (r.path.equals("/api/v3/mypage/profile")) sent = r;
        assertEquals("POST", sent.method);
        // A form-encoded space may be written either way, so "Taro Two" is accepted as Taro+Two or
        // as Taro%20Two.
        assertTrue(sent.body, sent.body.contains("nickname=Taro+Two") || sent.body.contains("nickname=Taro%20Two"));
        // The untouched introduction field is sent with the value loaded from the page, "hello".
        assertTrue(sent.body, sent.body.contains("introduce=hello"));
    }
}
