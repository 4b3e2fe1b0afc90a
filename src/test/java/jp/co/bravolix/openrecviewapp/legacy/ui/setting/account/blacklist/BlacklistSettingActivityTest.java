/*
 * Reaches BlacklistSettingActivity the way a user does, from SettingActivity's row, after a login
 * session is saved and the block list answer is registered. It checks that the list shows the
 * user's name and @-prefixed key. It then taps the row's image, confirms the dialog, and reads the
 * first request recorded after the tap. The request count taken before the tap is used as that
 * request's index, so no other request may be recorded in between.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.blacklist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.endpoints.VideoPrefs;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlacklistSettingActivityTest {

    /** H9: the settings' blocked-users row lists the blocked users (as users), and unblocking one is confirmed and sent. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void listsTheBlockedUsersAndUnblocksOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Fixture.session();
        // Saved before settings opens, so the list screen's requests are made with a signed-in
        // session.
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        StartApp.api.answer("GET", "/api/v3/blacklist/userlist",
                "[{\"user_id\":5,\"user_key\":\"spam5\",\"user_name\":\"Spammer\"}]");
        Activity settings = Screen.open(app, new Intent(app, SettingActivity.class));
        acct.Rows.click(settings.getWindow().getDecorView(), settings.getString(R.string.black_list_setting));
        // The row click only records a started intent; Screen.open turns that intent into a live
        // activity.
        Activity a = Screen.open(app, shadowOf(app).getNextStartedActivity());
        assertTrue(a instanceof BlacklistSettingActivity);
        assertTrue("the toolbar is on top", acct.Rows.below(a.findViewById(R.id.blacklist_setting_container), a.findViewById(R.id.blacklist_tool_bar)));

        View root = a.getWindow().getDecorView();
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("Spammer"));
        // The key is shown with an @ prefix, so spam5 appears as @spam5.
        assertTrue(Screen.texts(root).contains("@spam5"));

        Screen.savePng(a, new java.io.File("target/blacklist.png"));

        // This count is the index of the next request to be recorded, where the unblock request is
        // expected.
        int before = StartApp.api.requests().size();
        // tapped through the window, as a finger does: the control must be drawn where it is tapped
        jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest.click(root.findViewById(R.id.user_image_blacklist));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("a tap on the unblock control asks to confirm", dialog);
        // Pressing the positive button is what sends the request; the tap alone only brings up the
        // dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        StandInServer.Request unblock = StartApp.api.requests().get(before);
        assertEquals("DELETE", unblock.method);
        // The path is built from the user's key, spam5, not from its numeric id 5.
        assertEquals("/api/v5/users/me/blacklists/spam5", unblock.path);
    }
}
