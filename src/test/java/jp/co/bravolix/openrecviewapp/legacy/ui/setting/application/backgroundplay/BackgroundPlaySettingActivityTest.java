/*
 * Opens the background-play setting from the settings list, taps the audio option, and checks both
 * the saved preference and the option's check mark.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.backgroundplay;

import android.app.Activity;
import android.view.View;

import acct.Rows;
import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.start.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPlaySettingActivityTest {

    /** H6: the settings' background-play row opens off / pop-up / audio; audio is saved and checked. */
    @Test
    public void pickingAudioSavesIt() throws Exception {
        Activity a = Rows.fromSettings(R.string.background_play_setting);
        assertTrue(a instanceof BackgroundPlaySettingActivity);
        View root = a.getWindow().getDecorView();
        // Rows.below confirms that the container starts under the toolbar rather than behind it.
        assertTrue("the toolbar is on top", acct.Rows.below(a.findViewById(R.id.background_play_container), a.findViewById(R.id.background_play_tool_bar)));
        String audio = a.getString(R.string.background_play_on_audio);

        Rows.click(root, audio);
        Screen.settle();

        // The stored mode is read back through VideoPrefs.getQualityLevel and compared with
        // NotificationMode.AUDIO, so the pick must be saved, not only drawn.
        assertEquals(app.settings.ad.NotificationMode.AUDIO, VideoPrefs.getQualityLevel());
        assertTrue(Rows.checked(root, audio));
    }
}
