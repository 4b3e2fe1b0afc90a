/*
 * Tests the report screen under Robolectric. reportAMovie opens it for a movie with given ids,
 * checks that the toolbar sits above the content and picks a reason from the reasons dialog. It
 * then uses confirm to tap Send and accept the confirmation, and finally checks the report
 * request's form body.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.report;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.bravolix.openrecviewapp.R;
import stubs.server.StandInServer;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /** Taps Send and confirms. */
    static void confirm(ReportActivity activity) {
        activity.submitText.performClick();
        Screen.settle();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // The latest dialog may be an androidx or a platform AlertDialog, and each type is cast
        // separately to reach its positive button.
        if (confirm instanceof AlertDialog) {
            ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Settling after the confirm click lets the report request go out before callers look for
        // it.
        Screen.settle();
    }

    /** D15: a movie report takes the chosen reason and is sent after the confirmation. */
    @Test
    public void reportAMovie() throws Exception {
        signIn();
        StartApp.api.answer("POST", "/api/v3/video/report", "{\"status\":0}");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ReportActivity.class).putExtra("extra_report_type", ReportActivity.REPORT_TYPE_MOVIE)
                .putExtra("extra_id", 7001L).putExtra("extra_sub_id", 0L);
        ReportActivity activity = (ReportActivity) Screen.open(app, intent);
        // The toolbar's bottom edge must not overlap the container's top.
        assertTrue(VideoPlayerActivityTest.box(activity.findViewById(R.id.report_toolbar)).bottom
                <= VideoPlayerActivityTest.box(activity.findViewById(R.id.report_container)).top);
        activity.findViewById(R.id.row_text).performClick();
        Screen.settle();
        android.app.Dialog reasons = ShadowDialog.getLatestDialog();
        // Picks the second reason, at position 1 with id 1; the assertion below expects it to be
        // sent as reason_type=2.
        if (reasons instanceof AlertDialog) {
            ((AlertDialog) reasons).getListView().performItemClick(null, 1, 1);
        } else {
            ((android.app.AlertDialog) reasons).getListView().performItemClick(null, 1, 1);
        }
        Screen.settle();
        confirm(activity);
        // When no report request exists, the failure message lists every request that was sent.
        StandInServer.Request sent = StartApp.api.requests().stream()
                .filter(r -> r.path.equals("/api/v3/video/report")).findFirst()
                .orElseThrow(() -> new AssertionError(StartApp.api.requests().toString()));
        // movie_id=7001 comes from the extra_id put in the intent.
        assertTrue(sent.body, sent.body.contains("movie_id=7001") && sent.body.contains("reason_type=2"));
    }
}
