/*
 * Checks editing and deleting an uploaded movie. The shared helper answers the movie GET and the
 * upload PUT with the same fixture. It parses the fixture's first item into a MovieResponse, maps
 * it to an uploaded movie marked Success, and passes that as the activity's extra. One test
 * changes the title and saves, expecting a PUT that keeps the fixture's introduction and a
 * finishing activity. The other confirms the delete dialog and expects a DELETE on the movie path.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_editor;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.movie.upload.UploadStatus;
import app.time.ApiMappersKtKt;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MovieResponse;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.UploadNewActivityTest;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UploadEditorActivityTest {

    static UploadEditorActivity editor() throws Exception {
        Fixture.session();
        String json = Fixture.json("studio/studio_movie.json");
        StartApp.api.answer("GET", "/api/v5/users/me/studio/movies/up1", json);
        // Answering the PUT with the same movie JSON gives the save a successful reply, so the
        // activity can finish.
        StartApp.api.answer("PUT", "/api/v5/users/me/studio/upload-movies/up1", json);
        // The path data.items[0] follows the fixture's envelope; a fixture with no items fails
        // here before the activity opens.
        MovieResponse item = new com.google.gson.Gson().fromJson(
                JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("items").get(0), MovieResponse.class);
        UploadEditorActivity activity = (UploadEditorActivity) Fixture.open(UploadEditorActivity.class,
                new Intent().putExtra("extra_movie", ApiMappersKtKt.toUploadedMovie(item, UploadStatus.Success)));
        Screen.settle();
        return activity;
    }

    /** K5: the editor of an uploaded movie (as the studio list opens it) loads the movie into a readable form, and saving
     *  a new title sends it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void savesNewTitle() throws Exception {
        UploadEditorActivity activity = editor();
        assertEquals("My first upload", activity.getBinding().editPanel.editText.getText().toString());
        Screen.savePng(activity, new java.io.File("target/k5-editor.png"));
        // The readability check is shared with the new-upload test and takes the activity plus the
        // title and footer edit fields.
        UploadNewActivityTest.assertFormReadable(activity, activity.getBinding().editPanel.editText, activity.getBinding().footer.editText);

        activity.getBinding().editPanel.editText.setText("Finals");
        Fixture.tap(activity, "Put");
        // A longer settle than elsewhere gives the save's request and reply time to complete
        // before the requests are read.
        Screen.settle(3000, 30000);

        // The first PUT is taken; if none went out, the AssertionError lists every recorded
        // request instead.
        StandInServer.Request put = StartApp.api.requests().stream()
                .filter(r -> r.method.equals("PUT")).findFirst().orElseThrow(() -> new AssertionError(StartApp.api.requests()));
        assertEquals("/api/v5/users/me/studio/upload-movies/up1", put.path);
        assertTrue(put.body, put.body.contains("\"title\":\"Finals\"") && put.body.contains("\"introduction\":\"Round one\""));
        assertTrue(activity.isFinishing());
    }

    /** K5: "Delete" under the form, confirmed, deletes the movie on the server. */
    @Test
    public void deletesMovie() throws Exception {
        // Registered before editor() runs, alongside the answers that helper adds for the same
        // movie.
        StartApp.api.answer("DELETE", "/api/v5/users/me/studio/movies/up1", "{}");
        UploadEditorActivity activity = editor();
        Fixture.tap(activity, "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.method.equals("DELETE") && r.path.equals("/api/v5/users/me/studio/movies/up1")));
    }
}
