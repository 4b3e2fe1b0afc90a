/*
 * Opens TopActivity against stubbed update-requirement answers and checks the guard that every
 * screen inherits: the requirement request goes out with the app version, and a force_update
 * answer shows a dialog with the force-update text. The stub path has to match the request path
 * exactly for the answer to be served.
 */
package app.base;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.nav.AppInfo;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A5: the guards every screen gets from BaseActivity and AppViewModel. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void forceUpdateDialogShowsWhenTheServerRequiresAnUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The version is read from the injected AppInfo, so the stubbed path matches the request
        // whatever version the build has.
        String version = KoinJavaComponent.get(AppInfo.class).getVersionName();
        StartApp.api.answer("GET", "/external/api/v5/requirements/android/" + version, "{\"force_update\":true}");

        Screen.open(app, new Intent(app, TopActivity.class));

        // The latest dialog is the one TopActivity showed while opening; the request log in the
        // message helps when the path did not match.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown " + StartApp.api.requests(), dialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        // android.R.id.message is the framework's message view in the dialog, so the check is
        // against what the user reads.
        assertEquals(app.getString(R.string.force_update_description), message.getText().toString());
    }

    /** A5: the update check asks with the app's version (the manifest's versionName). */
    @Test
    public void updateCheckAsksWithTheAppVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screen.open(app, new Intent(app, TopActivity.class));
        // This checks the literal 1.0.0, so it depends on the versionName the test build declares.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/requirements/android/1.0.0")));
    }
}
