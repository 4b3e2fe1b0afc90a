package app.comment.actions;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import home.Home;
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest;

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

    /**
     * Also used by other tests; the movie and detail stubs must be set before the home list opens
     * the player.
     */
    public static VideoPlayerActivity openArchive() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/movies/ar5q1z", json("movie_archive.json"));
        StartApp.api.answer("GET", "/api/v5/movies/ar5q1z/detail", json("movie_archive_detail.json"));
        // The list copy of the movie rewrites +09:00 to +0900, the offset form the home list is
        // given.
        return VideoPlayerActivityTest.openFromHome("Replay of Halvard Pass", "/external/api/v5/pickup-movies", "[" + json("movie_archive.json").replace("+09:00", "+0900") + "]");
    }

    /** D7: an archive's comment tab lists its comments, and what the viewer types is posted as a comment. */
    @Test
    public void readAndPostArchiveComments() throws Exception {
        signIn();
        // The comment list answer is stubbed before the screen opens, because the tab loads it
        // while it is first shown.
        StartApp.api.answer("GET", "/viewapp/api/v3/comment/list", json("comments.json"));
        VideoPlayerActivity activity = openArchive();
        activity.viewPager.setCurrentItem(1);
        Screen.settle();
        VideoCommentFragment tab = (VideoCommentFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoCommentFragment).findFirst().orElseThrow();
        StandInServer.Request list = StartApp.api.requests().stream()
                .filter(r -> r.path.endsWith("/api/v3/comment/list")).findFirst().orElseThrow();
        // The list is requested by the numeric movie id 7002, not by ar5q1z.
        assertTrue(list.query, list.query.contains("movie_id=7002"));
        assertTrue(Screen.texts(tab.getView()).toString(), Screen.texts(tab.getView()).contains("That hairpin was unreal"));

        activity.inputText.setText("Best run of the year");
        activity.searchButton.performClick();
        Screen.settle();
        StandInServer.Request post = StartApp.api.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.endsWith("/movies/ar5q1z/comments")).findFirst()
                .orElseThrow(() -> new AssertionError(StartApp.api.requests().toString()));
        // The comment body is form-encoded, so spaces show as %20.
        assertTrue(post.body, post.body.contains("Best%20run%20of%20the%20year"));
    }

    /**
     * D7: the comment tab shows several comments on one page, each a row (icon, name, badges and date, message, Reply);
     * a finger's tap on a comment's Reply opens the reply screen, and what the viewer types there is posted as a reply.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void replyToComment() throws Exception {
        signIn();
        // The last %s adds optional extra fields; passing ", \"is_premium\": 1" marks that comment
        // as premium.
        String row = "{\"comment_id\": %d, \"comment\": \"%s\", \"nick_name\": \"%s\", \"user_id\": %d, \"time_ago\": \"1h\"%s}";
        // Three comments are served so that the page has more rows than fit; comment 8801 is the
        // one replied to later.
        StartApp.api.answer("GET", "/viewapp/api/v3/comment/list", "{\"comments\": [" + String.format(row, 8801, "That hairpin was unreal", "Ken", 77, "")
                + ", " + String.format(row, 8802, "Clean line", "Ayu", 78, ", \"is_premium\": 1")
                + ", " + String.format(row, 8803, "Again please", "Sora", 79, "") + "]}");
        VideoPlayerActivity activity = openArchive();
        activity.viewPager.setCurrentItem(1);
        Screen.settle();
        VideoCommentFragment tab = (VideoCommentFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoCommentFragment).findFirst().orElseThrow();
        Screen.savePng(activity, new java.io.File("target/comments.png"));
        // two comments drawn whole on the tab's page (193 px of this 470 px window; the code pads each comment 30dp
        // above and 20dp below), a premium badge with a size beside its name
        Rect list = Home.inWindow(tab.recyclerView);
        for (String message : new String[]{"That hairpin was unreal", "Clean line"}) {
            View text = Home.withText(tab.recyclerView, message);
            assertTrue(message + " " + (text == null ? null : Home.inWindow(text)) + " " + list, text != null && list.contains(Home.inWindow(text)));
        }
        // The badge is looked up within the row of "Clean line", the only premium comment.
        View premium = Home.row(Home.withText(tab.recyclerView, "Clean line")).findViewById(R.id.comment_image_premium);
        assertTrue(premium.getWidth() + "x" + premium.getHeight(), premium.isShown() && premium.getWidth() > 0 && premium.getHeight() > 0);
        // Reply is a word a finger can tap
        TextView reply = Home.row(Home.withText(tab.recyclerView, "That hairpin was unreal")).findViewById(R.id.comment_layout_reply);
        float dp = activity.getResources().getDisplayMetrics().density;
        // Reply must show the reply string, be at least 32 dp in both width and height, and lie
        // within the list.
        assertTrue(reply.getText() + " " + reply.getWidth() + "x" + reply.getHeight(), activity.getString(R.string.reply).contentEquals(reply.getText())
                && reply.getHeight() >= 32 * dp && reply.getWidth() >= 32 * dp && list.contains(Home.inWindow(reply)));
        // The first Reply found belongs to comment 8801, which the asserted reply path depends on.
        PlaylistDetailActivityTest.click(tab.getView(), activity.getString(R.string.reply));
        VideoReplyCommentActivity replyScreen = (VideoReplyCommentActivity) Screen.open(RuntimeEnvironment.getApplication(),
                shadowOf(activity).getNextStartedActivity());
        replyScreen.editInput.setText("Agreed");
        replyScreen.findViewById(R.id.reply_comment_input_send).performClick();
        Screen.settle();
        // The reply is posted under the parent comment's id: comments/8801/replies.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r ->
                r.method.equals("POST") && r.path.endsWith("/movies/ar5q1z/comments/8801/replies")));
    }
}
