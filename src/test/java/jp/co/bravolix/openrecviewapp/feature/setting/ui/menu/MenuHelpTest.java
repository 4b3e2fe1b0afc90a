/*
 * Checks the help rows at the bottom of the side menu for a signed-in user. A shared helper signs
 * in, opens the menu from its intent and scrolls to the last item, since a RecyclerView only binds
 * rows near the visible area. One test follows FAQ to a view intent. It then takes the bug report
 * through its confirmation dialog to a chooser wrapping a send intent with no attachment. The
 * other test ticks the dialog's checkbox and expects the log as a content Uri.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.menu;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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
public class MenuHelpTest {

    /**
     * The session and the canned user answer are set before the menu opens, so its first load
     * already sees a signed-in user.
     */
    private static Activity openSignedInToTheEnd(Application app) throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/users/me", Fixture.json("acct/me.json"));
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        Activity menu = Screen.open(app, new Intent(app, MenuActivity.class));
        RecyclerView list = Rows.find(menu.getWindow().getDecorView(), RecyclerView.class);
        // Count minus one is the last row; settling afterwards lets layout bind the rows scrolled
        // to before any click by text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screen.settle();
        return menu;
    }

    /** H15: FAQ opens the help centre; the bug report, confirmed without the log, hands a mail naming the user to a chooser. */
    @Test
    public void faqOpensTheHelpCentreAndTheBugReportAMail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity menu = openSignedInToTheEnd(app);

        Rows.click(menu.getWindow().getDecorView(), menu.getString(R.string.faq));
        Intent faq = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals("https://support.example/hc/ja/categories/203177508", faq.getDataString());

        Thread.sleep(1100); // a second tap right after the first is dropped as a rapid click
        Rows.click(menu.getWindow().getDecorView(), menu.getString(R.string.defect_report));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail as its EXTRA_INTENT, so the mail's action and extras are
        // read from there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The text must name the signed-in user followed by an at-sign, tying the report to the
        // account loaded by the helper.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains("Taro(@"));
        assertFalse(mail.hasExtra(Intent.EXTRA_STREAM));
    }

    /** H15: the bug report's checkbox is labelled; ticked, the mail carries the log file as a shared content Uri. */
    @Test
    public void theTickedLogIsAttached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity menu = openSignedInToTheEnd(app);

        Rows.click(menu.getWindow().getDecorView(), menu.getString(R.string.defect_report));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        CheckBox attach = confirm.findViewById(R.id.attach);
        assertTrue(attach.getText().length() > 0);
        // Ticking the box before confirming is what switches the report from text only to carrying
        // the log.
        attach.performClick();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri log = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme shows the log is handed over through a content provider Uri, not a file
        // path.
        assertEquals("content", log.getScheme());
    }
}
