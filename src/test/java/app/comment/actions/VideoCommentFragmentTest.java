package app.comment.actions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.json;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoCommentFragmentTest {

    public static VideoPlayerActivity openArchive() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/movies/ar5q1z", json("movie_archive.json"));
        StartApp.api.answer("GET", "/api/v5/movies/ar5q1z/detail", json("movie_archive_detail.json"));
        return VideoPlayerActivityTest.openFromHome("Replay of Halvard Pass", "/external/api/v5/pickup-movies", "[" + json("movie_archive.json").replace("+09:00", "+0900") + "]");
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

    /** D7: a comment's reply button opens the reply screen, and what the viewer types there is posted as a reply. */
    @Test
    public void replyToComment() throws Exception {
        signIn();
        StartApp.api.answer("GET", "/viewapp/api/v3/comment/list", json("comments.json"));
        VideoPlayerActivity activity = openArchive();
        activity.viewPager.setCurrentItem(1);
        Screen.settle();
        activity.findViewById(R.id.comment_layout_reply).performClick();
        VideoReplyCommentActivity reply = (VideoReplyCommentActivity) Screen.open(RuntimeEnvironment.getApplication(),
                shadowOf(activity).getNextStartedActivity());
        reply.editInput.setText("Agreed");
        reply.findViewById(R.id.reply_comment_input_send).performClick();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r ->
                r.method.equals("POST") && r.path.endsWith("/movies/ar5q1z/comments/8801/replies")));
    }
}
