/*
 * Drives UploadManagerActivity under Robolectric with canned answers from StartApp.api and a
 * session that Fixture sets up before each screen opens. Each test registers its answer for the
 * studio movie list before opening the activity, because the screen asks for that list while it
 * starts. The first test reads the rendered text and the request log. The second taps the header
 * and checks which activity was started next.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bill.Fixture;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.UploadNewActivity;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadManagerActivityTest {

    /** K1: the studio's list of my uploaded movies, loaded from the stand-in. */
    @Test
    public void listsMyUploadedMovies() throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/users/me/studio/movies", Fixture.json("billing/empty.json"));
        Activity activity = Fixture.open(UploadManagerActivity.class, new Intent());
        String shown = Fixture.shown(activity);
        // The expected text joins the empty-list message and the screen title with a newline, so
        // both must appear next to each other in what Fixture.shown returns.
        assertTrue(shown, shown.contains("Message empty unkown\nUpload manage"));
        // The request log is the message on failure, so a missing call shows everything that was
        // sent instead.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/api/v5/users/me/studio/movies")));
    }

    /** K1, K2: the studio's header button reads "Upload a new movie", and a tap on it opens the new-upload form. */
    @Test
    public void headerStartsNewUpload() throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/users/me/studio/movies", Fixture.json("billing/empty.json"));
        Activity activity = Fixture.open(UploadManagerActivity.class, new Intent());
        Fixture.tap(activity, "Upload a new movie");
        assertEquals(UploadNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
