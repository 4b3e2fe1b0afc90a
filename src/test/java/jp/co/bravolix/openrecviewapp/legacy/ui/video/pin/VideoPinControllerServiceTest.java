/*
 * Checks the pop-up player service under Robolectric with native graphics, so views are laid out
 * and drawn for real. Each test starts from the player, taps its pop-up button, finds the recorded
 * start intent for the service through pinStart, builds the service from it and delivers
 * onStartCommand by hand. The live test then checks the overlay's layout, the chat window's
 * incoming line, its contrast and layout, and the chat input screen's posting. The archive test
 * checks that no chat switch is shown. Both destroy the service at the end so its state does not
 * leak into the next test.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.pin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import app.video.pin.VideoPinPlayerView;
import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPinControllerServiceTest {

    /**
     * D12: the player's pop-up button hands the movie to the pop-up service, which plays it in its
     * overlay; the pop-up's chat window opens the chat input, and what is typed there is posted to the movie.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void popUpPlayAndChat() throws Exception {
        signIn();
        // Uncaught exceptions from any thread are gathered in a thread-safe list instead of being
        // lost, so failures in background chat work can be asserted on below.
        java.util.List<Throwable> thrown = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
        // Overlay permission is granted, since the pop-up draws its windows over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        StartApp.api.answer("GET", "/external/api/v5/movies/lv7k2x/chats", "[]");
        VideoPlayerActivity activity = openLive();
        Application app = RuntimeEnvironment.getApplication();
        PlaylistDetailActivityTest.click(activity.findViewById(R.id.video_controller_floating));
        Intent start = pinStart(app);
        assertEquals("lv7k2x", ((Movie) start.getSerializableExtra("extra_movie")).getIdentifyId());
        // Robolectric does not run started services itself, so the controller creates the service
        // from the captured intent and onStartCommand is called by hand with start id 1.
        org.robolectric.android.controller.ServiceController<VideoPinControllerService> pin = Robolectric.buildService(VideoPinControllerService.class, start).create();
        VideoPinControllerService service = pin.get();
        service.onStartCommand(start, 0, 1);
        Screen.settle();
        assertEquals("lv7k2x", service.playerView.getMovie().getIdentifyId());
        // The pop-up's box: the video fills it; close, back to the player, play and the video and chat switches are drawn in it, apart.
        VideoPinPlayerView box = service.playerView;
        // The screenshot is written for inspection only; nothing is asserted on the file.
        Screen.savePng(box, new java.io.File("target/pop-up.png"));
        Rect area = new Rect(0, 0, box.getWidth(), box.getHeight());
        // The video must cover exactly the box; the emptiness check keeps a zero-sized box from
        // passing, since two empty rects could still compare equal.
        assertTrue(area + " " + Home.inWindow(box.videoView), !area.isEmpty() && Home.inWindow(box.videoView).equals(area));
        java.util.List<Rect> drawn = new java.util.ArrayList<>();
        for (int id : new int[]{R.id.video_controller_controller_close, R.id.video_controller_controller_floating,
                R.id.video_pin_player_controller_play, R.id.video_pin_player_controller_toggle_video, R.id.video_pin_player_controller_toggle_chat}) {
            Rect r = VideoPlayerActivityTest.assertDrawnIn(box.findViewById(id), area);
            // Each control's rect is compared with every earlier one, so the five controls are
            // checked for overlap in ten pairs.
            for (Rect other : drawn) assertFalse(r + " " + other, Rect.intersects(r, other));
            drawn.add(r);
        }

        PlaylistDetailActivityTest.click(box.findViewById(R.id.video_pin_player_controller_toggle_chat));
        // The chat switch starts the service again, and that recorded intent is delivered by hand
        // as the second start, with id 2.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        Screen.settle();
        // A chat line pushed while the pop-up plays shows in its chat window, and no socket collector throws.
        StartApp.chat.push("7001", "{\"type\":0,\"data\":{\"id\":91,\"chat_id\":91,\"user_id\":691,\"user_name\":\"Ren\",\"message\":\"Hi pop-up\",\"cre_dt\":\"2026-12-13 10:05:00\",\"is_authenticated\":1}}");
        // The line arrives asynchronously, so the chat view's texts are polled for up to 50 settle
        // rounds before the assertion.
        for (int i = 0; i < 50 && !Screen.texts(service.chatView).toString().contains("Hi pop-up"); i++) Screen.settle(100, 300);
        assertTrue(thrown + " " + Screen.texts(service.chatView), thrown.isEmpty() && Screen.texts(service.chatView).toString().contains("Hi pop-up"));
        // The pop-up's chat window: the strip that drags it on top, the chat list, and at the bottom the alpha bar and "Chat".
        View chat = service.chatView;
        Screen.savePng(chat, new java.io.File("target/pop-up-chat.png"));
        int behind = ((android.graphics.drawable.ColorDrawable) chat.findViewById(R.id.pin_video_chat_background).getBackground()).getColor();
        TextView line = (TextView) VideoPlayerActivityTest.withText(chat, "Hi pop-up");
        // The background may be translucent, so it is composited over black before its contrast
        // with the line's text colour is taken.
        double contrast = androidx.core.graphics.ColorUtils.calculateContrast(line.getCurrentTextColor(), androidx.core.graphics.ColorUtils.compositeColors(behind, android.graphics.Color.BLACK));
        assertTrue("the line on the chat window: contrast " + contrast, contrast >= 4.5);
        TextView keyboard = chat.findViewById(R.id.pin_video_chat_tab_keyboard);
        Rect chatArea = new Rect(0, 0, chat.getWidth(), chat.getHeight()), tab = Home.inWindow(keyboard),
                strip = Home.inWindow(chat.findViewById(R.id.pin_video_chat_intercept)), list = Home.inWindow(chat.findViewById(R.id.pin_video_chat_recycler));
        // From top to bottom, the strip must end before the list starts and the list before the
        // keyboard tab. The tab must lie inside the window, and neither the strip nor the tab may
        // be zero-height.
        assertTrue(chatArea + " " + strip + " " + list + " " + tab, chatArea.contains(tab) && tab.height() > 0 && strip.height() > 0
                && strip.bottom <= list.top && list.bottom <= tab.top && "Chat".contentEquals(keyboard.getText()));
        PlaylistDetailActivityTest.click(keyboard);
        // The keyboard tab starts an activity, which is launched here from the recorded intent.
        Activity input = Screen.open(app, shadowOf(app).getNextStartedActivity());
        // It stays open for the viewer to type (it closed at once: its keyboard area's starting idle state was taken for a closed keyboard).
        assertFalse(input.isFinishing());
        // Its input row: the edit, the stamp button and Send side by side at the window's bottom part.
        Screen.savePng(input, new java.io.File("target/pop-up-input.png"));
        View decor = input.getWindow().getDecorView();
        Rect stamp = VideoPlayerActivityTest.assertDrawnIn(input.findViewById(R.id.video_pin_chat_input_stamp), new Rect(0, 0, decor.getWidth(), decor.getHeight())),
                edit = Home.inWindow(input.findViewById(R.id.video_pin_chat_input_edit)), send = Home.inWindow(input.findViewById(R.id.video_pin_chat_input_send));
        // From left to right, the edit, stamp and Send must not overlap, and Send must end within
        // the window's width.
        assertTrue(edit + " " + stamp + " " + send, edit.width() > 0 && edit.right <= stamp.left && stamp.right <= send.left
                && send.right <= decor.getWidth() && "Send".contentEquals(((TextView) input.findViewById(R.id.video_pin_chat_input_send)).getText()));
        ((EditText) input.findViewById(R.id.video_pin_chat_input_edit)).setText("From the pop-up");
        input.findViewById(R.id.video_pin_chat_input_send).performClick();
        Screen.settle();
        // The typed text is expected percent-encoded in the POST body, with its spaces as %20.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r -> r.method.equals("POST")
                && r.path.equals("/api/v5/movies/lv7k2x/chats") && r.body.contains("message=From%20the%20pop-up")));
        pin.destroy(); // as in popUpOfAnArchive
    }

    /** D12: an archive (no chat) pops up playing, with no chat switch (its chat socket's start threw a NullPointerException). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void popUpOfAnArchive() throws Exception {
        signIn();
        ShadowSettings.setCanDrawOverlays(true);
        // Empty comment and movie lists are prepared so those requests get empty results.
        StartApp.api.answer("GET", "/viewapp/api/v3/comment/list", "{\"comments\": []}");
        StartApp.api.answer("GET", "/external/api/v5/movies", "[]");
        VideoPlayerActivity activity = VideoPlayerActivityTest.openFromHome();
        Application app = RuntimeEnvironment.getApplication();
        PlaylistDetailActivityTest.click(activity.findViewById(R.id.video_controller_floating));
        Intent start = pinStart(app);
        org.robolectric.android.controller.ServiceController<VideoPinControllerService> pin = Robolectric.buildService(VideoPinControllerService.class, start).create();
        VideoPinControllerService service = pin.get();
        service.onStartCommand(start, 0, 1);
        Screen.settle();
        // The pop-up must play the same archive that the player opened from home.
        assertEquals("ar5q1z", service.playerView.getMovie().getIdentifyId());
        Screen.savePng(service.playerView, new java.io.File("target/pop-up-archive.png"));
        // isShown is false when the switch or any ancestor is not visible, so either way of hiding
        // it passes.
        assertFalse(service.playerView.findViewById(R.id.video_pin_player_controller_toggle_chat).isShown());
        pin.destroy(); // clears the static isServiceRunning, else the next test's player stops the pop-up first
    }

    /** The next started service that is the pop-up service, skipping others started before it. */
    private static Intent pinStart(Application app) {
        Intent start = shadowOf(app).getNextStartedService();
        // Intents with no component, or naming another class, are skipped; the loop has no other
        // exit, so a pop-up start must have been recorded.
        while (start.getComponent() == null || !VideoPinControllerService.class.getName().equals(start.getComponent().getClassName())) {
            System.out.println("other service started first: " + start);
            start = shadowOf(app).getNextStartedService();
        }
        return start;
    }
}
