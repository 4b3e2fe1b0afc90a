/*
 * Checks two share helpers. shareToLine opens the target app's store page while that app is
 * missing, and a view intent carrying the URL-encoded text once it is installed. shareText wraps a
 * send intent in a chooser. Every started intent is read back from the shadow application in the
 * order the helpers started them.
 */
package app.share.kit;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    /** N3: a link shared to LINE opens LINE with the text when it is installed, else LINE's store page; the plain share goes through a chooser. */
    @Test
    public void lineWhenInstalledElseItsStorePageAndPlainShareThroughAChooser() {
        Application app = RuntimeEnvironment.getApplication();
        String text = "Live now https://www.streaming.example/live/m1";

        // No package is installed yet, so the helper must fall back to the store page, whose data
        // names the app's package.
        ToastUtil.shareToLine(text);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertTrue(store.getDataString(), store.getDataString().contains("jp.naver.line.android"));

        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        line.applicationInfo = new android.content.pm.ApplicationInfo();
        line.applicationInfo.packageName = line.packageName;
        // Registering the package with the shadow package manager makes it appear installed for
        // the next call only from this point on.
        shadowOf(app.getPackageManager()).installPackage(line);
        ToastUtil.shareToLine(text);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Spaces become %20, not plus signs, and the colon and slashes of the link are
        // percent-encoded, so the whole text survives as one path segment.
        assertEquals("line://msg/text/Live%20now%20https%3A%2F%2Fwww.streaming.example%2Flive%2Fm1", opened.getDataString());

        ToastUtil.shareText(text);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, and its EXTRA_TEXT must be the
        // unchanged text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
