package app.chat.actions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoChatFragmentTest {

    /** D2: the live chat joins the movie's room (by its numeric id) and posts what the viewer types. */
    @Test
    public void joinAndPostLiveChat() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive();
        activity.inputText.setText("Good luck on the pass");
        activity.searchButton.performClick();
        Screen.settle();

        assertTrue(StartApp.chat.connections().toString(), StartApp.chat.connections().get(0).contains("movieId=7001"));
        StandInServer.Request post = StartApp.api.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.endsWith("/movies/lv7k2x/chats")).findFirst().orElseThrow();
        assertTrue(post.body, post.body.contains("message=Good%20luck%20on%20the%20pass"));
    }
}
