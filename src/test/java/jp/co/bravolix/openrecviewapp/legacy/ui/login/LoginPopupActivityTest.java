/*
 * Checks that LoginPopupActivity is launched for result over a caller and that a tap on its root
 * area closes it. The sheet is built from the captured launch intent, so the test runs it like the
 * real start.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.login;

import android.app.Activity;

import jp.co.bravolix.openrecviewapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import stubs.start.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginPopupActivityTest {

    @Test
    public void theSheetOpensOverTheCallerAndATapOutsideSlidesItAway() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPopupActivity.launch(caller);
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        // 51 is the request code the caller will see when the sheet returns.
        assertEquals(51, asked.requestCode);

        LoginPopupActivity sheet = Robolectric.buildActivity(LoginPopupActivity.class, asked.intent).setup().get();
        Screen.settle();
        assertFalse(sheet.isFinishing());

        // The root view with id activity_login covers the area outside the sheet, so clicking it
        // counts as a tap outside.
        sheet.findViewById(R.id.activity_login).performClick();
        Screen.settle();
        assertTrue(sheet.isFinishing());
    }
}
