package jp.co.bravolix.openrecviewapp.legacy.ui.video.pin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPinControllerServiceTest {

    /**
     * D12: the player's pop-up button hands the movie to the pop-up service, which plays it in its
     * overlay; the pop-up's chat window opens the chat input, and what is typed there is posted to the movie.
     */
    @Test
    public void popUpPlayAndChat() throws Exception {
        signIn();
        ShadowSettings.setCanDrawOverlays(true);
        StartApp.api.answer("GET", "/external/api/v5/movies/lv7k2x/chats", "[]");
        VideoPlayerActivity activity = openLive();
        Application app = RuntimeEnvironment.getApplication();
        activity.findViewById(R.id.video_controller_floating).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        while (start.getComponent() == null || !VideoPinControllerService.class.getName().equals(start.getComponent().getClassName())) {
            System.out.println("other service started first: " + start);
            start = shadowOf(app).getNextStartedService();
        }
        assertEquals("lv7k2x", ((Movie) start.getSerializableExtra("extra_movie")).getIdentifyId());
        VideoPinControllerService service = Robolectric.buildService(VideoPinControllerService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        Screen.settle();
        assertEquals("lv7k2x", service.playerView.getMovie().getIdentifyId());

        service.playerView.findViewById(R.id.video_pin_player_controller_toggle_chat).performClick();
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        Screen.settle();
        service.chatView.findViewById(R.id.pin_video_chat_tab_keyboard).performClick();
        Activity input = Screen.open(app, shadowOf(app).getNextStartedActivity());
        ((EditText) input.findViewById(R.id.video_pin_chat_input_edit)).setText("From the pop-up");
        input.findViewById(R.id.video_pin_chat_input_send).performClick();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r -> r.method.equals("POST")
                && r.path.equals("/api/v5/movies/lv7k2x/chats") && r.body.contains("message=From%20the%20pop-up")));
    }
}
