/*
 * Drives the pop-up autoplay setting row and checks that choosing it first launches the
 * overlay-permission screen for a result. While that screen is out, nothing is saved and no tick
 * is shown. Only after RESULT_OK arrives, with overlay drawing granted, is the choice saved and
 * ticked. The test then opens the autoplay settings screen to check that its toolbar sits above
 * its content and that it shows the same saved choice ticked.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.popupautoplay;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import acct.Rows;
import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import stubs.start.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics mode lays views out and draws them for real, which the Rows.below position
 * checks and the saved pictures depend on.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PopupAutoPlaySettingActivityTest {

    /** H5: turning pop-up autoplay on first asks for the overlay permission; granted, it is saved on. */
    @Test
    public void onAsksForTheOverlayPermissionThenSaves() throws Exception {
        Activity a = Rows.fromSettings(R.string.popup_auto_play_setting);
        View root = a.getWindow().getDecorView();
        String on = a.getString(R.string.popup_auto_play_on);
        assertTrue("the toolbar is on top", acct.Rows.below(a.findViewById(R.id.popup_auto_play_container), a.findViewById(R.id.popup_auto_play_tool_bar)));

        Rows.click(root, on);
        Screen.settle();
        // The launched intent is kept so that the same intent can be answered through
        // receiveResult below.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        // Before the permission result arrives, neither the saved flag nor the row's tick may
        // change.
        assertFalse(VideoPrefs.isShowComments());
        assertFalse(Rows.checked(root, on));

        // The grant is set before the result is delivered, so a canDrawOverlays check made while
        // handling the result sees true.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        Screen.settle();
        assertTrue(VideoPrefs.isShowComments());
        assertTrue("the granted choice shows its tick", Rows.checked(root, on));
        Screen.savePng(a, new java.io.File("target/popup-autoplay.png"));

        // The autoplay screen (the legacy settings' first row) has its toolbar on top too.
        Activity autoplay = org.robolectric.Robolectric.buildActivity(jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.autoplay.AutoPlaySettingActivity.class).setup().get();
        Screen.settle();
        // The autoplay screen is taken through create, start and resume by setup(), so its rows
        // are built from the choice saved above and must show it ticked.
        assertTrue("the toolbar is on top", acct.Rows.below(autoplay.findViewById(R.id.account_setting_container), autoplay.findViewById(R.id.autoplay_tool_bar)));
        assertTrue("the saved choice shows its tick", Rows.checked(autoplay.getWindow().getDecorView(), on));
        stubs.start.Screen.savePng(autoplay, new java.io.File("target/autoplay.png"));
    }
}
