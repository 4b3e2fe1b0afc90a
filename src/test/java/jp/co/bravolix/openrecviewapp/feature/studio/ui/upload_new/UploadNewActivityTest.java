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

    static final Uri VIDEO = Uri.parse("content://com.example.files/video/7");
    static final String BYTES = "video-bytes-of-the-picked-movie";

    /** The picked video as the device's media store hands it: its bytes, size and first frame. */
    static void pickableVideo() {
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(VIDEO, new ByteArrayInputStream(BYTES.getBytes(StandardCharsets.UTF_8)));
        RoboCursor size = new RoboCursor();
        size.setColumnNames(Collections.singletonList(MediaStore.Video.VideoColumns.SIZE));
        size.setResults(new Object[][]{{(long) BYTES.length()}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(VIDEO, size);
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), VIDEO, 0,
                Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
    }

    /** The S3 client the app builds, with its endpoint at the web stand-in (path-style, no ETag to check). */
    static void s3AtStandIn() {
        org.koin.core.module.Module module = new org.koin.core.module.Module(false, true);
        module.getDefinitions().add(new org.koin.core.definition.BeanDefinition<S3ClientFactory>(
                org.koin.core.scope.ScopeDefinition.Companion.getROOT_SCOPE_QUALIFIER(),
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(S3ClientFactory.class), null,
                (scope, params) -> (credentials, region) -> {
                    AmazonS3Client client = new AmazonS3Client(credentials, region);
                    client.setEndpoint(StartApp.api.url());
                    client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).skipContentMd5Check(true).build());
                    return client;
                },
                org.koin.core.definition.Kind.Single, Collections.emptyList(),
                new org.koin.core.definition.Options(false, true, false), new org.koin.core.definition.Properties()));
        GlobalContext.INSTANCE.get().loadModules(Collections.singletonList(module), true);
    }

    /** Opens the new-upload form as the studio does and fills it: the picked video, {@code title}, a game. */
    static UploadNewActivity filledForm(String title) throws Exception {
        Fixture.session();
        pickableVideo();
        s3AtStandIn();
        StartApp.api.answer("POST", "/api/v5/users/me/studio/upload-movies", Fixture.json("studio/created_movie.json"));
        StartApp.api.answer("POST", "/dashboard/cognito", Fixture.json("studio/cognito.json"));
        StartApp.api.answer("POST", "/dashboard/movie/uploaded_movie", Fixture.json("studio/ok_v3.json"));
        UploadNewActivity activity = (UploadNewActivity) Fixture.open(UploadNewActivity.class, new Intent());
        SettingsBindingBase form = activity.getBinding();
        ShadowActivity screen = shadowOf(activity);
        form.footerPanel.getRoot().performClick();
        Intent picker = screen.getNextStartedActivity();
        assertEquals("video/*", picker.getType());
        screen.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(VIDEO));
        form.hintPanel.editText.setText(title);
        form.secondPanel.getRoot().performClick();
        screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("extra_selected_game",
                new CastGame(new Game2("g1", 11L, "Puzzle Quest", null, null, null, null, null), ReviewStatus.OK, null, ApprovalState.OK, false)));
        Screen.settle();
        return activity;
    }

    static String studioList() throws Exception {
        StartApp.api.answer("GET", "/api/v5/users/me/studio/movies", Fixture.json("studio/created_movie.json"));
        StartApp.api.answer("GET", "/api/v5/users/me/studio/movies?movie_type=upload&page=2", Fixture.json("billing/empty.json"));
        return Fixture.shown(Fixture.open(UploadManagerActivity.class, new Intent()));
    }

    static String sent() {
        return StartApp.api.requests().stream().map(r -> r.method + " " + r.path).collect(Collectors.joining(", "));
    }

    /** K2: pick a video, name it, choose its game and save: the movie is created, its video sent to storage and reported uploaded; the studio list then shows it transcoding. */
    @Test
    public void uploadsPickedVideo() throws Exception {
        StartApp.api.answer("PUT", "/movies/upload/4321.mp4", "");
        UploadNewActivity activity = filledForm("My first upload");
        activity.getBinding().saveButton.performClick();
        Screen.settle(3000, 30000);

        StandInServer.Request create = StartApp.api.requests().stream().filter(r -> r.path.equals("/api/v5/users/me/studio/upload-movies"))
                .findFirst().orElseThrow(() -> new AssertionError(sent()));
        assertTrue(sent(), create.body.contains("\"title\":\"My first upload\"") && create.body.contains("\"game_id\":\"g1\""));
        StandInServer.Request put = StartApp.api.requests().stream().filter(r -> r.method.equals("PUT")).findFirst().orElseThrow(() -> new AssertionError(sent()));
        assertEquals(sent(), "/movies/upload/4321.mp4", put.path);
        assertTrue(put.body, put.body.contains(BYTES));
        assertTrue(sent(), StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/dashboard/movie/uploaded_movie") && r.body.equals("movie_id=4321")));
        assertTrue(activity.isFinishing());
        // the studio list shows the sent movie as being transcoded, whatever the server still says
        String shown = studioList();
        assertTrue(shown, shown.contains("Upload movie transcoding") && shown.contains("My first upload"));
    }

    /** A form without a title is refused with the required-items message; nothing is created. */
    @Test
    public void refusesFormWithoutTitle() throws Exception {
        UploadNewActivity activity = filledForm("");
        activity.getBinding().saveButton.performClick();
        Screen.settle(3000, 30000);

        assertEquals("Upload input require item", ShadowToast.getTextOfLatestToast());
        assertTrue(sent(), StartApp.api.requests().stream().noneMatch(r -> r.path.contains("upload-movies")));
        assertFalse(activity.isFinishing());
    }

    /** Storage refusing the video: the server is not told the movie was uploaded, and the studio list shows it failed. */
    @Test
    public void refusedVideoIsNotReported() throws Exception {
        StartApp.api.answer("PUT", "/movies/upload/4321.mp4", 403, "<Error><Code>AccessDenied</Code></Error>");
        filledForm("My first upload").getBinding().saveButton.performClick();
        Screen.settle(3000, 30000);

        assertTrue(sent(), StartApp.api.requests().stream().anyMatch(r -> r.method.equals("PUT")));
        assertTrue(sent(), StartApp.api.requests().stream().noneMatch(r -> r.path.equals("/dashboard/movie/uploaded_movie")));
        String shown = studioList();
        assertTrue(shown, shown.contains("Upload movie failed") && shown.contains("My first upload"));
    }

    /** K2: the form sits in its scroll view under the toolbar, and its Save button reads "Save". */
    @Test
    public void showsFormUnderToolbar() throws Exception {
        UploadNewActivity activity = (UploadNewActivity) Fixture.open(UploadNewActivity.class, new Intent());
        SettingsBindingBase form = activity.getBinding();
        android.view.View field = form.hintPanel.editText;
        while (field != form.scrollView && field.getParent() instanceof android.view.View) field = (android.view.View) field.getParent();
        assertEquals(form.scrollView, field);
        assertTrue(form.scrollView.getTop() >= form.toolbar.getBottom());
        assertTrue(Fixture.shown(activity), Fixture.shown(activity).contains("Save"));
    }
}
