package jp.co.bravolix.openrecviewapp.feature.setting.ui.setting;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import acct.Rows;
import app.endpoints.VideoPrefs;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopActivity;
import org.junit.Before;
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
public class SettingActivityTest {

    /**
     * JUnit makes a new instance for each test, so this field reads that test's application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/users/me", Fixture.json("acct/me.json"));
        // After signing out the app opens a guest session and asks who the guest is.
        StartApp.api.answer("GET", "/viewapp/api/v3/mypage", Fixture.json("acct/guest_mypage.json"));
        // Saved after the canned answers, so the settings open with a signed-in session and list
        // the account rows.
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
    }

    private Activity openToTheEnd() throws Exception {
        Activity a = Screen.open(app, new Intent(app, SettingActivity.class));
        RecyclerView list = Rows.find(a.getWindow().getDecorView(), RecyclerView.class);
        // Scrolling to the last row lets Logout and the delete-account row be bound and laid out
        // before they are looked up by text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screen.settle();
        return a;
    }

    /**
     * Counts every recorded request whose path matches exactly, whatever its method. For example,
     * one logout call gives 1 and a repeated call 2. The tests use this to prove an action ran
     * once, or for the premium case not at all (0).
     */
    private static int sent(String path) {
        int n = 0;
        for (stubs.server.StandInServer.Request r : StartApp.api.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    /** H2 + G9: the signed-in settings list its account rows; Logout, confirmed, signs out and opens the home. */
    @Test
    public void logoutConfirmedSignsOutAndOpensTheHome() throws Exception {
        Activity a = openToTheEnd();
        View root = a.getWindow().getDecorView();
        assertTrue(Screen.texts(root).contains(a.getString(R.string.reset_password)));
        // The list starts under the titled toolbar; Logout and the delete-account row each have their own place.
        View toolbar = Rows.find(root, jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar.class);
        assertTrue(Screen.texts(toolbar).contains(a.getString(R.string.setting)));
        assertTrue(Rows.below(Rows.find(root, RecyclerView.class), toolbar));
        View quit = Rows.text(root, a.getString(R.string.setting_quit));
        assertTrue(Rows.below(quit, Rows.text(root, a.getString(R.string.logout))));
        // The quit label's box must lie inside its parent row's box, so the label is not cut off.
        assertTrue(Rows.onScreen((View) quit.getParent()).contains(Rows.onScreen(quit)));

        Rows.click(root, a.getString(R.string.logout));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(dialog.getWindow().getDecorView()).contains(a.getString(R.string.message_logout)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();

        assertEquals(1, sent("/viewapp/api/v3/user/logout"));
        assertFalse(VideoPrefs.isLoggedIn());
        assertEquals(TopActivity.class.getName(), Rows.nextStarted().getComponent().getClassName());
        // The list falls back to the application settings only.
        assertFalse(Screen.texts(root).contains(a.getString(R.string.logout)));
    }

    /** G9: deleting the account waits for the ticked confirmation, then quits and signs out. */
    @Test
    public void deleteAccountAsksForTheTickThenQuits() throws Exception {
        Activity a = openToTheEnd();
        Rows.click(a.getWindow().getDecorView(), a.getString(R.string.setting_quit));
        Screen.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button starts disabled, so confirming is impossible until the checkbox is
        // ticked.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());

        // setChecked is used instead of a click, so the button's enabling must follow the checked
        // state itself.
        Rows.find(dialog.getWindow().getDecorView(), CheckBox.class).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();

        assertEquals(1, sent("/viewapp/api/v3/user/quit"));
        assertFalse(VideoPrefs.isLoggedIn());
        assertEquals(TopActivity.class.getName(), Rows.nextStarted().getComponent().getClassName());
    }

    /** G9: a premium member is warned to end the membership first; nothing is deleted. */
    @Test
    public void aPremiumMemberIsWarnedInsteadOfDeleted() throws Exception {
        // Answers the user path again with the fixture's premium flag turned on; the test relies
        // on this answer being the one served.
        StartApp.api.answer("GET", "/api/v5/users/me", Fixture.json("acct/me.json").replace("\"is_premium\":false", "\"is_premium\":true"));
        Activity a = openToTheEnd();
        Rows.click(a.getWindow().getDecorView(), a.getString(R.string.setting_quit));
        Screen.settle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(dialog.getWindow().getDecorView())
                .contains(a.getString(R.string.message_confirm_fenronor_withdrawal_premium)));
        // Zero quit requests and a session still saved show the warning stopped the deletion
        // before any server call.
        assertEquals(0, sent("/viewapp/api/v3/user/quit"));
        assertTrue(VideoPrefs.isLoggedIn());
    }
}
