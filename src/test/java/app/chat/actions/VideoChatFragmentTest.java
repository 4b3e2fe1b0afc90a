package app.chat.actions;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoChatFragmentTest {

    static VideoChatFragment chatOf(VideoPlayerActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoChatFragment) return (VideoChatFragment) f;
        }
        throw new AssertionError("no chat tab");
    }

    /** D2: the live chat joins the movie's room, shows what others say and posts what the viewer types. */
    @Test
    public void readAndPostLiveChat() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive();
        System.out.println("CONN " + StartApp.chat.connections());
        StartApp.chat.push("7001", "{\"type\":0,\"data\":{\"id\":1,\"chat_id\":501,\"user_id\":77,"
                + "\"user_name\":\"Ken\",\"message\":\"Go Mira go\",\"cre_dt\":\"2026-12-13 10:05:00\"}}");
        Thread.sleep(500);
        Screen.settle();
        List<String> chat = Screen.texts(chatOf(activity).getView());
        System.out.println("CHAT " + chat);

        activity.inputText.setText("Good luck on the pass");
        activity.searchButton.performClick();
        Screen.settle();
        StartApp.api.requests().forEach(r -> System.out.println("REQ " + r));

        assertTrue(StartApp.chat.connections().toString(), StartApp.chat.connections().get(0).contains("movieId=7001"));
        assertTrue(chat.toString(), chat.contains("Go Mira go"));
        StandInServer.Request post = StartApp.api.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.endsWith("/movies/lv7k2x/chats")).findFirst().orElseThrow();
        assertTrue(post.body, post.body.contains("Good+luck+on+the+pass"));
    }
}
