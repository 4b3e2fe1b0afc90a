/*
 * Walks the capture owner's edit flow end to end: the capture player opens, Edit is picked from
 * the capture's menu, and the editor's title is capped, changed and saved. The answers for the
 * capture, its detail and the PUT are set before the player opens, and the PUT body recorded by
 * StartApp.api is checked field by field.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.MenuItem;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.endpoints.VideoPrefs;
import app.ui.adapter.CapturePlayContentFragment;
import app.ui.adapter.CapturePlayContentFragmentTest;
import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class CaptureEditActivityTest {

    /** D14: the capture's owner opens Edit from the capture's menu, gives it a new title and saves it. */
    @Test
    public void editCaptureTitle() throws Exception {
        // Signs in as the capture's owner, so that the menu offers Edit.
        VideoPrefs.saveLoginSession(2L, "t1", "u1", "me", "a1");
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\":\"u1\",\"terminal_id\":\"t1\"}");
        StartApp.api.answer("GET", "/api/v5/users/me/captures/cap7", "[" + CapturePlayContentFragmentTest.res("capture.json") + "]");
        StartApp.api.answer("GET", "/api/v5/captures/cap7/detail",
                "[{\"reaction_stats_list\":" + CapturePlayContentFragmentTest.res("reaction_stats.json") + "}]");
        StartApp.api.answer("PUT", "/api/v5/users/me/captures/cap7", Home.v5(CapturePlayContentFragmentTest.res("capture.json")));
        VideoPlayerActivity player = CapturePlayContentFragmentTest.openCapture();
        // get() throws if no CapturePlayContentFragment is attached, so the test fails here rather
        // than later.
        CapturePlayContentFragment content = (CapturePlayContentFragment) player.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CapturePlayContentFragment).findFirst().get();
        AdapterView<?> items = Home.find(CapturePlayContentFragmentTest.openMenu(content).getWindow().getDecorView(), AdapterView.class);
        String edit = player.getString(R.string.edit_capture);
        // contentEquals is used because the menu title is a CharSequence and need not be a String.
        int at = 0;
        while (!edit.contentEquals(((MenuItem) items.getItemAtPosition(at)).getTitle())) at++;
        items.performItemClick(items.getChildAt(at), at, items.getItemIdAtPosition(at));
        Application app = RuntimeEnvironment.getApplication();
        // The editor is opened from the intent the menu click started.
        CaptureEditActivity editor = (CaptureEditActivity) Screen.open(app, shadowOf(app).getNextStartedActivity());

        java.util.List<String> shown = Screen.texts(editor.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("Save", "Public", "Post to Twitter")));
        // E1: a 150-letter paste into the emptied title is cut to the 100-letter cap.
        editor.titleEdit.setText("");
        editor.titleEdit.setText("x".repeat(150));
        assertEquals(100, editor.titleEdit.length());
        editor.titleEdit.setText("Quadruple jump");
        Home.tap(editor.findViewById(R.id.video_capture_edit_save));
        StandInServer.Request sent = StartApp.api.requests().stream()
                .filter(r -> r.method.equals("PUT") && r.path.equals("/api/v5/users/me/captures/cap7")).findFirst().get();
        // The body is form-encoded, with the space in the title sent as %20 and the thumbnail URL
        // percent-encoded.
        assertEquals("title=Quadruple%20jump&thumbnail=https%3A%2F%2Fimg.example%2Fcap7%2Ft1.jpg&is_public=true&is_quiet=false&start_time=0&end_time=30", sent.body);
        assertTrue(editor.isFinishing());
        // RESULT_OK tells the screen that opened the editor that the save went through.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }
}
