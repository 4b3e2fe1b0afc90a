/*
 * Opens the mobile-data setting from the settings list, scrolls to its options, and picks the low
 * quality. It then checks that the check mark moved off high and that VideoPrefs now holds LOW.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.mobile;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import acct.Rows;
import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.start.Screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MobileSettingActivityTest {

    /** H4: the settings' mobile-data row opens the three qualities; picking the low one saves LOW and moves the check. */
    @Test
    public void pickingLowSavesItAndMovesTheCheck() throws Exception {
        Activity a = Rows.fromSettings(R.string.setting_mobile);
        assertTrue(a instanceof MobileSettingActivity);
        View root = a.getWindow().getDecorView();
        assertTrue("the toolbar is on top", acct.Rows.below(a.findViewById(R.id.mobile_setting_container), a.findViewById(R.id.mobile_tool_bar)));
        // The description fills the first screen; the options follow it.
        Rows.find(root, RecyclerView.class).scrollToPosition(3);
        Screen.settle();
        String low = a.getString(R.string.mobile_setting_low);
        // Low starts unchecked, so its later checked state can only come from the tap.
        assertFalse(Rows.checked(root, low));

        Rows.click(root, low);
        Screen.settle();

        assertTrue(Rows.checked(root, low));
        assertFalse(Rows.checked(root, a.getString(R.string.mobile_setting_high)));
        // == compares enum constants by identity, so the saved value must be exactly
        // BitrateLevel.LOW.
        assertTrue(VideoPrefs.getVideoQuality() == app.settings.ad.BitrateLevel.LOW);
    }
}
