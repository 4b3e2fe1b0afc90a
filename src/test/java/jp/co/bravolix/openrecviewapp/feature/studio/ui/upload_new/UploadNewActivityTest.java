/*
 * Exercises the new-upload form from picking a video to saving it. Clicks on the form's panels
 * start the video picker and the game chooser, and ShadowActivity feeds their results back as if a
 * user chose them. Save then drives requests to StartApp.api, whose request log the tests inspect.
 * The helpers prepare shared state in a fixed order before the activity opens: a session, the
 * content resolver's video, an S3 client built through a Koin module, and canned answers. The
 * layout tests run with native graphics so views get real sizes and window positions to compare.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import app.game.model.ApprovalState;
import app.game.model.Game2;
import app.game.model.ReviewStatus;
import app.movie.upload.CastGame;
import app.upload.s3.S3ClientFactory;
import app.ui.binding2.SettingsBindingBase;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingSwitch;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager.UploadManagerActivity;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadNewActivityTest {

    /**
     * The same Uri keys the registered stream, the size cursor and the thumbnail frame, and the
     * picker result hands it to the form; all three registrations must use it.
     */
    static final Uri VIDEO = Uri.parse("content://com.example.files/video/7");
    /**
     * BYTES is both the video's content and, through its length, its reported size. It is ASCII,
     * so its UTF-8 byte count equals BYTES.length(), and the size and the stream agree.
     * uploadsPickedVideo looks for it again in the PUT body.
     */
    static final String BYTES = "video-bytes-of-the-picked-movie";

    /** The picked video as the device's media store hands it: its bytes, size and first frame. */
    static void pickableVideo() {
        // Opening VIDEO through the application's content resolver yields these bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(VIDEO, new ByteArrayInputStream(BYTES.getBytes(StandardCharsets.UTF_8)));
        RoboCursor size = new RoboCursor();
        // One SIZE column and one row, so a query on VIDEO answers BYTES.length(); the cast stores
        // a Long in the cell, not an Integer.
        size.setColumnNames(Collections.singletonList(MediaStore.Video.VideoColumns.SIZE));
        size.setResults(new Object[][]{{(long) BYTES.length()}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(VIDEO, size);
        // The 64x36 bitmap registered at time 0 is what a frame lookup on VIDEO returns, giving
        // the form a preview image to draw.
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), VIDEO, 0,
                Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
    }

    /** The S3 client the app builds, with its endpoint at the web stand-in (path-style, no ETag to check). */
    static void s3AtStandIn() {
        // The module is built by hand with a single S3ClientFactory definition in the root scope.
        // Its lambda ignores the Koin scope and parameters and returns a factory from credentials
        // and region to a client.
        org.koin.core.module.Module module = new org.koin.core.module.Module(false, true);
        module.getDefinitions().add(new org.koin.core.definition.BeanDefinition<S3ClientFactory>(
                org.koin.core.scope.ScopeDefinition.Companion.getROOT_SCOPE_QUALIFIER(),
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(S3ClientFactory.class), null,
                (scope, params) -> (credentials, region) -> {
                    // The client keeps the credentials and region it is given; only its endpoint
                    // and options are changed below.
                    AmazonS3Client client = new AmazonS3Client(credentials, region);
                    client.setEndpoint(StartApp.api.url());
                    // Path-style access puts the bucket in the request path, not the host name, so
                    // every S3 request reaches StartApp.api's host and is matched by path alone.
                    client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).skipContentMd5Check(true).build());
                    return client;
                },
                org.koin.core.definition.Kind.Single, Collections.emptyList(),
                new org.koin.core.definition.Options(false, true, false), new org.koin.core.definition.Properties()));
        // Loaded into the global Koin context the app is already running with; filledForm calls
        // this before it opens the activity.
        GlobalContext.INSTANCE.get().loadModules(Collections.singletonList(module), true);
    }

    /** Opens the new-upload form as the studio does and fills it: the picked video, {@code title}, a game. */
    static UploadNewActivity filledForm(String title) throws Exception {
        Fixture.session();
        pickableVideo();
        s3AtStandIn();
        // These three POST answers cover movie creation, the Cognito call and the uploaded report.
        // Each test registers its own PUT answer, to choose whether storage accepts or refuses.
        StartApp.api.answer("POST", "/api/v5/users/me/studio/upload-movies", Fixture.json("studio/created_movie.json"));
        StartApp.api.answer("POST", "/dashboard/cognito", Fixture.json("studio/cognito.json"));
        StartApp.api.answer("POST", "/dashboard/movie/uploaded_movie", Fixture.json("studio/ok_v3.json"));
        UploadNewActivity activity = (UploadNewActivity) Fixture.open(UploadNewActivity.class, new Intent());
        SettingsBindingBase form = activity.getBinding();
        ShadowActivity screen = shadowOf(activity);
        // A click on footerPanel is what starts the picker; the next started intent must ask for
        // video types.
        form.footerPanel.getRoot().performClick();
        Intent picker = screen.getNextStartedActivity();
        assertEquals("video/*", picker.getType());
        // The picker's result comes back with VIDEO as its data, so the form reads the bytes, size
        // and frame registered in pickableVideo.
        screen.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(VIDEO));
        // The title is typed into hintPanel's field; the create body later has to carry this text
        // as "title".
        form.hintPanel.editText.setText(title);
        // secondPanel opens the game chooser. Its result puts a CastGame under
        // "extra_selected_game" wrapping a Game2 with id "g1", which the create body must carry as
        // game_id.
        form.secondPanel.getRoot().performClick();
        screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("extra_selected_game",
                new CastGame(new Game2("g1", 11L, "Puzzle Quest", null, null, null, null, null), ReviewStatus.OK, null, ApprovalState.OK, false)));
        // Lets queued work finish, so the form holds the video, title and game before a test
        // clicks Save.
        Screen.settle();
        return activity;
    }

    /**
     * Answers the studio list with the created movie and a request for page 2 with an empty list,
     * then opens a fresh UploadManagerActivity and returns its shown text.
     */
    static String studioList() throws Exception {
        StartApp.api.answer("GET", "/api/v5/users/me/studio/movies", Fixture.json("studio/created_movie.json"));
        StartApp.api.answer("GET", "/api/v5/users/me/studio/movies?movie_type=upload&page=2", Fixture.json("billing/empty.json"));
        return Fixture.shown(Fixture.open(UploadManagerActivity.class, new Intent()));
    }

    /**
     * Joins "METHOD path" for every logged request, for example "POST /dashboard/cognito, PUT
     * /movies/upload/4321.mp4". Assertions use it as the failure message.
     */
    static String sent() {
        return StartApp.api.requests().stream().map(r -> r.method + " " + r.path).collect(Collectors.joining(", "));
    }

    /** K2: pick a video, name it, choose its game and save: the movie is created, its video sent to storage and reported uploaded; the studio list then shows it transcoding. */
    @Test
    public void uploadsPickedVideo() throws Exception {
        // Storage accepts the upload: the PUT gets an empty body. It is registered before
        // filledForm, so it is in place when Save runs.
        StartApp.api.answer("PUT", "/movies/upload/4321.mp4", "");
        UploadNewActivity activity = filledForm("My first upload");
        activity.getBinding().saveButton.performClick();
        Screen.settle(3000, 30000);

        // The first request to the create path; if none was sent, the test fails listing every
        // request.
        StandInServer.Request create = StartApp.api.requests().stream().filter(r -> r.path.equals("/api/v5/users/me/studio/upload-movies"))
                .findFirst().orElseThrow(() -> new AssertionError(sent()));
        // Both the title typed into the form and the chosen game's id must appear in the JSON
        // body.
        assertTrue(sent(), create.body.contains("\"title\":\"My first upload\"") && create.body.contains("\"game_id\":\"g1\""));
        StandInServer.Request put = StartApp.api.requests().stream().filter(r -> r.method.equals("PUT")).findFirst().orElseThrow(() -> new AssertionError(sent()));
        assertEquals(sent(), "/movies/upload/4321.mp4", put.path);
        // The bytes registered for VIDEO reached storage, so the form uploaded the picked file and
        // not something else.
        assertTrue(put.body, put.body.contains(BYTES));
        // The report is form-encoded and names the same 4321 that appears in the PUT file name.
        assertTrue(sent(), StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/dashboard/movie/uploaded_movie") && r.body.equals("movie_id=4321")));
        // A successful save closes the form.
        assertTrue(activity.isFinishing());
        // the studio list shows the sent movie as being transcoded, whatever the server still says
        String shown = studioList();
        assertTrue(shown, shown.contains("Upload movie transcoding") && shown.contains("My first upload"));
    }

    /** A form without a title is refused with the required-items message; nothing is created. The picked video's
     *  preview keeps the pick area's size, so the form stays in view under it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void refusesFormWithoutTitle() throws Exception {
        // The video and the game are still picked, so only the empty title can cause the refusal.
        UploadNewActivity activity = filledForm("");
        // Limits are in dp and are converted to pixels by density. At density 1.0 the pick area
        // may be at most 300 px high and the thumbnail 100 px; at 2.0, 600 px and 200 px.
        float dp = activity.getResources().getDisplayMetrics().density;
        android.view.View pick = activity.getBinding().footerPanel.getRoot(), thumbnail = activity.getBinding().actionPanel.image;
        assertTrue(pick.getHeight() + " " + thumbnail.getHeight(), pick.getHeight() <= 300 * dp && thumbnail.getHeight() <= 100 * dp);
        // The screenshot goes to the target folder; no assertion reads it.
        Screen.savePng(activity, new java.io.File("target/k2-picked.png"));
        activity.getBinding().saveButton.performClick();
        Screen.settle(3000, 30000);

        assertEquals("Upload input require item", ShadowToast.getTextOfLatestToast());
        // No create request may go out, so the refusal happens before any server call.
        assertTrue(sent(), StartApp.api.requests().stream().noneMatch(r -> r.path.contains("upload-movies")));
        assertFalse(activity.isFinishing());
    }

    /** Storage refusing the video: the server is not told the movie was uploaded, and the studio list shows it failed. */
    @Test
    public void refusedVideoIsNotReported() throws Exception {
        // Storage answers 403 with an S3-style error body, so the PUT fails.
        StartApp.api.answer("PUT", "/movies/upload/4321.mp4", 403, "<Error><Code>AccessDenied</Code></Error>");
        filledForm("My first upload").getBinding().saveButton.performClick();
        Screen.settle(3000, 30000);

        // The PUT must still have been tried; only the report after it is withheld.
        assertTrue(sent(), StartApp.api.requests().stream().anyMatch(r -> r.method.equals("PUT")));
        assertTrue(sent(), StartApp.api.requests().stream().noneMatch(r -> r.path.equals("/dashboard/movie/uploaded_movie")));
        String shown = studioList();
        assertTrue(shown, shown.contains("Upload movie failed") && shown.contains("My first upload"));
    }

    /** K2, K5: the form's parts each in its own place: the title and introduction fields wide, with hints, under their
     *  headings; "Movie publish" beside its switch, not under it. */
    public static void assertFormReadable(Activity activity, android.widget.TextView titleField, android.widget.TextView introductionField) {
        // Each field must be wider than half the decor view, by integer division: a 1081 px window
        // needs fields wider than 540 px. Each field also needs a non-empty hint.
        int width = activity.getWindow().getDecorView().getWidth();
        for (android.widget.TextView field : new android.widget.TextView[]{titleField, introductionField}) {
            assertTrue(field.getWidth() + " of " + width, field.getWidth() > width / 2 && field.getHint().length() > 0);
        }
        // Each heading, found by its string resource, must not overlap its field.
        apart(Fixture.view(activity, activity.getString(R.string.upload_title)), titleField);
        apart(Fixture.view(activity, activity.getString(R.string.upload_introduction)), introductionField);
        // Walks up from the "Movie publish" label to its SettingSwitch row. The loop's only stop
        // is finding one, so the label must sit inside such a row.
        android.view.View publish = Fixture.view(activity, activity.getString(R.string.movie_publish)), row = publish;
        while (!(row instanceof SettingSwitch)) row = (android.view.View) row.getParent();
        // The label and its row's switchWrapper must not overlap, which rules out the label lying
        // over or under the switch.
        apart(publish, row.findViewById(R.id.switchWrapper));
    }

    /**
     * Compares window coordinates, so views under different parents can still be checked against
     * each other.
     */
    static void apart(android.view.View one, android.view.View other) {
        int[] a = new int[2], b = new int[2];
        one.getLocationInWindow(a);
        other.getLocationInWindow(b);
        android.graphics.Rect first = new android.graphics.Rect(a[0], a[1], a[0] + one.getWidth(), a[1] + one.getHeight());
        android.graphics.Rect second = new android.graphics.Rect(b[0], b[1], b[0] + other.getWidth(), b[1] + other.getHeight());
        // Rect.intersects is strict: rectangles that only share an edge, like top 0–100 and top
        // 100–200, count as apart.
        assertFalse(first + " " + second, android.graphics.Rect.intersects(first, second));
    }

    /** K2: the form sits in its scroll view under the toolbar, and its Save button reads "Save"; the pick-a-video area
     *  shows its heading and icon, the thumbnail its placeholder, and the form's parts are readable. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void showsFormUnderToolbar() throws Exception {
        // Opens with no session or canned answers; this test only checks layout.
        UploadNewActivity activity = (UploadNewActivity) Fixture.open(UploadNewActivity.class, new Intent());
        SettingsBindingBase form = activity.getBinding();
        Screen.savePng(activity, new java.io.File("target/k2-form.png"));
        Fixture.view(activity, activity.getString(R.string.upload_select_movie));
        android.view.View icon = form.footerPanel.iconView;
        // The icon must have been laid out with a non-zero size, not just inflated.
        assertTrue(icon.getWidth() + "x" + icon.getHeight(), icon.getWidth() > 0 && icon.getHeight() > 0);
        // Before a movie is picked the thumbnail's place shows its placeholder image, where the thumbnail is drawn.
        Screen.savePng(form.actionPanel.getRoot(), new java.io.File("target/k2-thumbnail.png"));
        android.widget.ImageView placeholder = form.actionPanel.getRoot().findViewById(R.id.placeholderImage);
        // The placeholder must be visible, have a drawable and a width, and report the same
        // in-window result from home.Home.inWindow as the thumbnail image, so it covers the
        // thumbnail's place.
        assertTrue(home.Home.inWindow(placeholder) + " " + home.Home.inWindow(form.actionPanel.image), placeholder.isShown() && placeholder.getDrawable() != null
                && placeholder.getWidth() > 0 && home.Home.inWindow(placeholder).equals(home.Home.inWindow(form.actionPanel.image)));
        // hintPanel's field is passed as the title field and titlePanel's as the introduction
        // field, matching where the title is typed in filledForm.
        assertFormReadable(activity, form.hintPanel.editText, form.titlePanel.editText);
        android.view.View field = form.hintPanel.editText;
        while (field != form.scrollView && field.getParent() instanceof android.view.View) field = (android.view.View) field.getParent();
        assertEquals(form.scrollView, field);
        // getTop and getBottom are each relative to the view's own parent.
        assertTrue(form.scrollView.getTop() >= form.toolbar.getBottom());
        assertTrue(Fixture.shown(activity), Fixture.shown(activity).contains("Save"));
    }
}
