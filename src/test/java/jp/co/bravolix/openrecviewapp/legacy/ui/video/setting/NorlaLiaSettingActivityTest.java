package jp.co.bravolix.openrecviewapp.legacy.ui.video.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NorlaLiaSettingActivityTest {

    static String json(String name) throws IOException {
        try (InputStream in = NorlaLiaSettingActivityTest.class.getResourceAsStream("/watch2/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The first view under {@code root} showing {@code text}. */
    static View find(View root, String text) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first list or grid under {@code root}. */
    static android.widget.AdapterView<?> adapterView(View root) {
        if (root instanceof android.widget.AdapterView) return (android.widget.AdapterView<?>) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.AdapterView<?> found = adapterView(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks {@code view}, or the nearest clickable view holding it. */
    static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        Screen.settle();
    }

    /**
     * D16: the channel owner opens the moderator chat history from the player's chat options, picks a
     * moderator chat, deletes it after confirming, and the history is loaded again without it.
     */
    @Test
    public void deleteModeratorChat() throws Exception {
        signIn();
        KoinJavaComponent.get(SharedPreferences.class).edit().putLong("pref_user_id", 501L).commit();
        StartApp.api.answer("GET", "/api/v5/users/me/chat-setting", "{\"status\":0,\"data\":{\"type\":\"chat_setting\",\"items\":[{\"name_color\":\"#3366cc\"}]}}");
        StartApp.api.answer("GET", "/external/api/v5/movies/lv7k2x/chat-moderators", json("chat_moderators.json"));
        StartApp.api.answer("DELETE", "/api/v5/movies/lv7k2x/chat-moderators/3301", "[]");
        VideoPlayerActivity activity = openLive();
        activity.findViewById(R.id.video_player_option).performClick();
        Screen.settle();
        click(find(activity.chatOptionView, "moderator chat"));
        Activity history = Screen.open(activity.getApplication(), shadowOf(activity).getNextStartedActivity());
        assertTrue(VideoPlayerActivityTest.box(history.findViewById(R.id.moderator_chat_setting_toolbar)).bottom
                <= VideoPlayerActivityTest.box(history.findViewById(R.id.moderator_chat_setting_container)).top);
        click(find(history.getWindow().getDecorView(), "Next heat starts in five minutes"));
        android.widget.AdapterView<?> menu = adapterView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        menu.performItemClick(null, 1, 1);
        Screen.settle();
        StartApp.api.answer("GET", "/external/api/v5/movies/lv7k2x/chat-moderators",
                json("chat_moderators.json").replace("3301", "3302").replace("Next heat starts in five minutes", "Pit lane is open"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();

        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.method.equals("DELETE") && r.path.equals("/api/v5/movies/lv7k2x/chat-moderators/3301")));
        String shown = Screen.texts(history.getWindow().getDecorView()).toString();
        assertFalse(shown, shown.contains("Next heat starts in five minutes"));
        assertTrue(shown, shown.contains("Pit lane is open"));
    }
}
