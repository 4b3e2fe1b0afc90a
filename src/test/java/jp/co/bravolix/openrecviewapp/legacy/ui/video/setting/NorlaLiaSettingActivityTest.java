/*
 * Walks from the live player to the moderator chat history and back. The player's chat options
 * start the history screen, which the test opens by hand from the started intent. There it deletes
 * a chat through a list dialog and a confirm dialog, and returns results that move the player's
 * position or focus its chat input. The helpers search view trees depth-first for the first
 * TextView holding a text or the first AdapterView, and click climbs to a clickable ancestor
 * before settling. API answers come from JSON resources under /watch2 or from inline strings
 * registered on StartApp.api.
 */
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
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest;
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

    /**
     * Reads the classpath resource /watch2/<name> as UTF-8. A missing resource gives a null
     * stream, so readAllBytes throws NullPointerException.
     */
    static String json(String name) throws IOException {
        try (InputStream in = NorlaLiaSettingActivityTest.class.getResourceAsStream("/watch2/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The first view under {@code root} showing {@code text}. */
    static View find(View root, String text) {
        // Matches a substring, not the whole text, and ignores visibility. Parents are tested
        // before their children, so the earliest match in tree order wins.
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
        // Uses the same order as find, so an AdapterView nested inside another is never returned;
        // the outer one comes first.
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
        // When no ancestor is clickable, the loop stops at the topmost view, whose parent is not a
        // View, and clicks that. Settling afterwards lets the click's work and requests finish
        // before the caller looks at the screen.
        view.performClick();
        Screen.settle();
    }

    /**
     * D16: the channel owner opens the moderator chat history from the player's chat options, picks a
     * moderator chat, deletes it after confirming, and the history is loaded again without it. A tapped time
     * seeks the player there (12 minutes after the live's start); the input row, a sized line with its word,
     * opens the player's chat input.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void deleteModeratorChat() throws Exception {
        signIn();
        // Written with commit(), which stores the value synchronously, so it is in place before
        // openLive starts the player.
        KoinJavaComponent.get(SharedPreferences.class).edit().putLong("pref_user_id", 501L).commit();
        StartApp.api.answer("GET", "/api/v5/users/me/chat-setting", "{\"status\":0,\"data\":{\"type\":\"chat_setting\",\"items\":[{\"name_color\":\"#3366cc\"}]}}");
        // The list comes from chat_moderators.json, which must hold chat 3301 with the text "Next
        // heat starts in five minutes". The delete of 3301 is answered with an empty JSON array.
        StartApp.api.answer("GET", "/external/api/v5/movies/lv7k2x/chat-moderators", json("chat_moderators.json"));
        StartApp.api.answer("DELETE", "/api/v5/movies/lv7k2x/chat-moderators/3301", "[]");
        VideoPlayerActivity activity = openLive();
        activity.findViewById(R.id.video_player_option).performClick();
        Screen.settle();
        click(find(activity.chatOptionView, "moderator chat"));
        // Robolectric records a started activity instead of launching it, so its intent is taken
        // here and opened by hand. The same intent is kept for receiveResult below.
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        Activity history = Screen.open(activity.getApplication(), started);
        // The toolbar's bottom edge may touch the list container's top but not overlap it.
        assertTrue(VideoPlayerActivityTest.box(history.findViewById(R.id.moderator_chat_setting_toolbar)).bottom
                <= VideoPlayerActivityTest.box(history.findViewById(R.id.moderator_chat_setting_container)).top);
        click(find(history.getWindow().getDecorView(), "Next heat starts in five minutes"));
        // Tapping the chat opens a dialog holding a list. performItemClick at position 1 with id 1
        // picks its second entry, which then shows the AlertDialog confirmed below.
        android.widget.AdapterView<?> menu = adapterView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        menu.performItemClick(null, 1, 1);
        Screen.settle();
        // Replaces the list answer before confirming, because the reload after the delete must get
        // the new list, with chat 3302 "Pit lane is open" in place of 3301. Registered after the
        // click, the reload could still receive the old list.
        StartApp.api.answer("GET", "/external/api/v5/movies/lv7k2x/chat-moderators",
                json("chat_moderators.json").replace("3301", "3302").replace("Next heat starts in five minutes", "Pit lane is open"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();

        // If no DELETE for chat 3301 was sent, the failure message prints every recorded request.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.method.equals("DELETE") && r.path.equals("/api/v5/movies/lv7k2x/chat-moderators/3301")));
        String shown = Screen.texts(history.getWindow().getDecorView()).toString();
        assertFalse(shown, shown.contains("Next heat starts in five minutes"));
        assertTrue(shown, shown.contains("Pit lane is open"));

        View input = history.findViewById(R.id.input_moderator_chat);
        Screen.savePng(history, new java.io.File("target/moderator-chat.png"));
        // The input row must be at least 40 dp tall (40 × density pixels, for example 120 px at
        // density 3), must have a width, and must itself be the first view under it whose text
        // holds "moderator chat".
        assertTrue(VideoPlayerActivityTest.box(input) + " " + shown, input.getHeight() >= 40 * input.getResources().getDisplayMetrics().density
                && VideoPlayerActivityTest.box(input).width() > 0 && find(input, "moderator chat") == input);
        // Tapping the 12:00 time sets the history screen's result. receiveResult hands that code
        // and intent to the player, as a finished screen would, because nothing passes results
        // between activities built by hand.
        PlaylistDetailActivityTest.click(history.getWindow().getDecorView(), "12:00");
        shadowOf(activity).receiveResult(started, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        Screen.settle();
        // No stream loads here (its length stays 0), so the seek is read where the player keeps the movie's position.
        long at = app.player.exo.PlaybackPositionStore.getPosition(activity.playerView.getMovie());
        // 12 × 60 × 1000 = 720000 ms, the 12:00 that was tapped.
        assertTrue(String.valueOf(at), at == 12 * 60 * 1000L);

        // The second trip starts with the chat input unfocused, so the focus checked at the end
        // can only come from this result.
        assertFalse(activity.inputText.hasFocus());
        activity.findViewById(R.id.video_player_option).performClick();
        Screen.settle();
        click(find(activity.chatOptionView, "moderator chat"));
        started = shadowOf(activity).getNextStartedActivity();
        history = Screen.open(activity.getApplication(), started);
        // Picking the write row returns a result that must focus the player's chat input and show
        // the soft keyboard.
        PlaylistDetailActivityTest.click(history.getWindow().getDecorView(), "Write a moderator chat");
        shadowOf(activity).receiveResult(started, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        Screen.settle();
        assertTrue(activity.inputText.hasFocus() && shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
    }
}
