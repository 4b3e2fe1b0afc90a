/*
 * Opens the e-mail reset form from SettingActivity, types an address, sends it, and checks the
 * recorded POST and the confirmation dialog. It then scrolls the same settings list to reach the
 * password row and checks that form's layout. The settings activity stays open throughout, so the
 * second part reuses it rather than opening settings again.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.email;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import acct.Rows;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetEmailSettingActivityTest {

    /** G7: the settings' e-mail row opens the form; Send waits for an address, then sends it and confirms. */
    @Test
    public void sendsTheNewAddressAndConfirms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Fixture.session();
        // The saved session has to exist before settings opens, so that the e-mail row leads to a
        // signed-in form.
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        StartApp.api.answer("POST", "/api/v3/user/send_reset_email", "{\"status\":0}");
        Activity settings = Screen.open(app, new Intent(app, SettingActivity.class));
        Rows.click(settings.getWindow().getDecorView(), settings.getString(R.string.re_registration_email_address));
        Activity a = Screen.open(app, shadowOf(app).getNextStartedActivity());
        View root = a.getWindow().getDecorView();
        assertTrue("the toolbar is on top", acct.Rows.below(a.findViewById(R.id.reset_mail_setting_container), a.findViewById(R.id.reset_mail_setting_toolbar)));

        TextView send = a.findViewById(R.id.item_menu_save_text);
        // Send starts unselected while the field is empty; typing must turn it selected, which is
        // how the test tells that Send is enabled.
        assertFalse(send.isSelected());
        Rows.find(root, EditText.class).setText("new@example.com");
        assertTrue(send.isSelected());
        send.performClick();
        Screen.settle();

        StandInServer.Request sent = null;
        // Keeps the last matching request, so the latest send is the one checked; if none was
        // sent, sent stays null and the next line throws.
        for (StandInServer.Request r : StartApp.api.requests()) if (r.path.equals("/api/v3/user/send_reset_email")) sent = r;
        assertEquals("POST", sent.method);
        // The body is form-encoded, so @ is sent as %40.
        assertEquals("email=new%40example.com", sent.body);
        // The latest dialog must contain the done message, which ties the confirmation to this
        // send.
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(a.getString(R.string.message_notify_reset_email_done)));

        // The password row (further down the settings) opens its form under its toolbar too.
        androidx.recyclerview.widget.RecyclerView list = Rows.find(settings.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        // Scrolls to the last item so that the password row, further down, is bound to a view and
        // can be found by its text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screen.settle();
        Rows.click(settings.getWindow().getDecorView(), settings.getString(R.string.reset_password));
        Activity password = Screen.open(app, shadowOf(app).getNextStartedActivity());
        assertTrue("the toolbar is on top", acct.Rows.below(password.findViewById(R.id.reset_password_setting_container), password.findViewById(R.id.reset_password_setting_toolbar)));
    }
}
