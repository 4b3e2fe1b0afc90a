/*
 * Opens the appearance screen as the chat options open it, with a movie_id extra, a signed-in
 * session and canned answers for the user's page and the chat-setting PUT. It expects the user's
 * name in the preview and the toolbar above the content, then picks the first swatch and saves.
 * The PUT body must carry that swatch's colour as #RRGGBB with is_premium_hidden false. The screen
 * must finish only once the reply has been handled on the main thread.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.endpoints.VideoPrefs;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppearanceSettingActivityTest {

    /** H11: the appearance screen (opened as the chat options open it for a premium member) previews the user's chat row; a picked swatch is saved as the name colour. */
    @Test
    public void aPickedSwatchIsSavedAsTheNameColour() throws Exception {
        Fixture.session();
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        StartApp.api.answer("GET", "/viewapp/api/v3/mypage",
                "{\"user_id\":42,\"user_key\":\"taro\",\"user_name\":\"Taro\",\"user_color\":\"#112233\",\"user_status\":\"publish\"}");
        StartApp.api.answer("PUT", "/api/v5/users/me/chat-setting",
                "{\"status\":0,\"data\":{\"type\":\"chat_setting\",\"items\":[{\"name_color\":\"#112233\",\"is_premium_hidden\":false}]}}");
        Activity a = Fixture.open(AppearanceSettingActivity.class, new Intent().putExtra("movie_id", 5L));
        assertTrue(Screen.texts(a.getWindow().getDecorView()).toString(), Screen.texts(a.getWindow().getDecorView()).contains("Taro"));
        assertTrue("the toolbar is on top", acct.Rows.below(a.findViewById(R.id.appearance_setting_container), a.findViewById(R.id.appearance_setting_toolbar)));

        a.findViewById(R.id.color_picker_color_0).performClick();
        TextView save = a.findViewById(R.id.item_menu_save_text);
        // The save item must already be selected once a swatch is picked, before it is clicked.
        assertTrue(save.isSelected());
        save.performClick();
        // The answer reaches the screen through the main thread: until that runs, the screen stays.
        for (int i = 0; i < 100 && StartApp.api.requests().stream().noneMatch(r -> r.method.equals("PUT")); i++) Thread.sleep(50);
        // The loop above polls the recorded requests every 50 ms, at most 100 times (about 5 s),
        // until the PUT appears. The extra half second lets the reply arrive, and the screen must
        // still be open because the main thread has not run yet.
        Thread.sleep(500);
        assertFalse(a.isFinishing());
        // Only after this run of the main thread may the screen close.
        Screen.settle();
        // The colour resource is ARGB; masking with 0xFFFFFF drops the alpha, and %06X zero-pads
        // in upper case, so 0xFF0A0B0C becomes "#0A0B0C".
        String colour = String.format("#%06X", 0xFFFFFF & a.getColor(R.color.user_name_color_0));
        String sent = null;
        // Keeps the body of the last request to that path; sent stays null if none was made, and
        // the assertion below then prints "null".
        for (StandInServer.Request r : StartApp.api.requests()) if (r.path.equals("/api/v5/users/me/chat-setting")) sent = r.body;
        assertTrue(String.valueOf(sent), sent != null && sent.contains("\"name_color\":\"" + colour + "\"") && sent.contains("\"is_premium_hidden\":false"));
        assertTrue("an accepted save closes the screen: " + Screen.texts(a.getWindow().getDecorView()), a.isFinishing());
    }
}
