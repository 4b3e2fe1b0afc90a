package app.comment.actions;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.json;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoCommentFragmentTest {

    public static VideoPlayerActivity openArchive() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/movies/ar5q1z", json("movie_archive.json"));
        StartApp.api.answer("GET", "/api/v5/movies/ar5q1z/detail", json("movie_archive_detail.json"));
        Application app = RuntimeEnvironment.getApplication();
        Movie movie = new Movie();
        movie.setIdentifyId("ar5q1z");
        return (VideoPlayerActivity) Screen.open(app, new VideoPlayerActivity.Params(movie).createIntent(app));
    }

    /** D7: an archive's comment tab lists its comments, and what the viewer types is posted as a comment. */
    @Test
    public void readAndPostArchiveComments() throws Exception {
        signIn();
        StartApp.api.answer("GET", "/viewapp/api/v3/comment/list", json("comments.json"));
        VideoPlayerActivity activity = openArchive();
        activity.viewPager.setCurrentItem(1);
        Screen.settle();
        VideoCommentFragment tab = (VideoCommentFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoCommentFragment).findFirst().orElseThrow();
        StandInServer.Request list = StartApp.api.requests().stream()
                .filter(r -> r.path.endsWith("/api/v3/comment/list")).findFirst().orElseThrow();
        assertTrue(list.query, list.query.contains("movie_id=7002"));
        assertTrue(Screen.texts(tab.getView()).toString(), Screen.texts(tab.getView()).contains("That hairpin was unreal"));

        activity.inputText.setText("Best run of the year");
        activity.searchButton.performClick();
        Screen.settle();
        StandInServer.Request post = StartApp.api.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.endsWith("/movies/ar5q1z/comments")).findFirst()
                .orElseThrow(() -> new AssertionError(StartApp.api.requests().toString()));
        assertTrue(post.body, post.body.contains("Best%20run%20of%20the%20year"));
    }
}
