package app.chat.actions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.json;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoChatFragmentTest {

    /** A chat line as the chat host sends it to the movie's room. */
    static String chat(long chatId, String userName, String message) {
        return "{\"type\":0,\"data\":{\"id\":" + chatId + ",\"chat_id\":" + chatId + ",\"user_id\":" + (600 + chatId)
                + ",\"user_name\":\"" + userName + "\",\"message\":\"" + message
                + "\",\"cre_dt\":\"2026-12-13 10:05:00\",\"is_authenticated\":1}}";
    }

    /** The texts the chat tab shows, once {@code text} is among them or after a few seconds. */
    static String shownAfter(VideoPlayerActivity activity, String text) {
        VideoChatFragment tab = null;
        for (int i = 0; i < 100; i++) {
            Screen.settle(100, 300);
            tab = (VideoChatFragment) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof VideoChatFragment).findFirst().orElseThrow();
            if (Screen.texts(tab.getView()).toString().contains(text)) break;
        }
        return Screen.texts(tab.getView()).toString();
    }

    /**
     * D2: the live chat joins the movie's room (by its numeric id) and posts what the viewer types;
     * the posted line, sent back by the chat host, and another viewer's line show in the chat tab.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void joinAndPostLiveChat() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive();
        activity.viewPager.setCurrentItem(1);
        activity.inputText.setText("Good luck on the pass");
        activity.searchButton.performClick();
        Screen.settle();

        assertTrue(StartApp.chat.connections().toString(), StartApp.chat.connections().get(0).contains("movieId=7001"));
        StandInServer.Request post = StartApp.api.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.endsWith("/movies/lv7k2x/chats")).findFirst().orElseThrow();
        assertTrue(post.body, post.body.contains("message=Good%20luck%20on%20the%20pass"));

        StartApp.chat.push("7001", chat(81, "me", "Good luck on the pass"));
        assertTrue(shownAfter(activity, "Good luck on the pass"), shownAfter(activity, "Good luck on the pass").contains("Good luck on the pass"));
        StartApp.chat.push("7001", chat(82, "Ren", "Hairpin incoming"));
        String shown = shownAfter(activity, "Hairpin incoming");
        assertTrue(shown, shown.contains("Hairpin incoming"));

        // A line from an official moderator with premium shows those three badges, each with an image and a size, beside the name.
        StartApp.chat.push("7001", chat(83, "Kei", "Keep it friendly").replace("\"is_authenticated\":1", "\"is_authenticated\":1,\"user_type\":1,\"is_moderator\":1,\"is_premium\":1"));
        shownAfter(activity, "Keep it friendly");
        Screen.savePng(activity, new java.io.File("target/chat-badges.png"));
        android.view.View name = home.Home.withText(activity.viewPager, "Kei");
        android.view.ViewGroup names = (android.view.ViewGroup) name.getParent();
        android.graphics.Rect nameBox = home.Home.inWindow(name);
        for (int id : new int[]{R.id.officialBadge, R.id.moderatorBadge, R.id.premiumBadge}) {
            android.widget.ImageView badge = names.findViewById(id);
            android.graphics.Rect box = home.Home.inWindow(badge);
            assertTrue(badge.getResources().getResourceEntryName(id) + " " + box + " " + nameBox, badge.isShown() && badge.getDrawable() != null
                    && box.width() > 0 && box.height() > 0 && !android.graphics.Rect.intersects(box, nameBox));
        }
        assertFalse(names.findViewById(R.id.freshBadge).isShown());
    }

    static boolean chatPosted() {
        return StartApp.api.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.endsWith("/movies/lv7k2x/chats"));
    }

    /** D3: on a channel that requires chat terms, the first post shows the terms; agreeing sends the chat. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void acceptChatTermsBeforeTheFirstPost() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive(json("movie_live.json").replaceFirst("\"title\":", "\"chat_setting\": {\"chat_terms_required\": true}, \"title\":"));
        activity.inputText.setText("First time here");
        activity.searchButton.performClick();
        Screen.settle();
        assertFalse(StartApp.api.requests().toString(), chatPosted());
        app.chat.terms.ChatTermsDialogFragment terms = (app.chat.terms.ChatTermsDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("CastFollowDialogFragment");
        assertTrue(activity.getSupportFragmentManager().getFragments().toString(), terms != null);

        app.ui.binding3.AgreementBinding binding = (app.ui.binding3.AgreementBinding) androidx.databinding.DataBindingUtil.getBinding(terms.getView());
        binding.executePendingBindings();
        Screen.settle();
        Screen.savePng(terms.getDialog().getWindow().getDecorView(), new java.io.File("target/chat-terms.png"));
        java.util.List<String> shown = Screen.texts(terms.getView());
        assertTrue(shown.toString(), shown.contains("Chat terms") && shown.contains("I agree to the chat terms")
                && shown.stream().anyMatch(t -> t.startsWith("Before your first chat")));
        binding.dontAskCheckBox.performClick();
        Screen.settle();
        app.video.info.VideoInfoFragmentTest.clickableIn(binding.followButton).performClick();
        for (int i = 0; i < 20 && !chatPosted(); i++) Screen.settle();
        assertTrue(StartApp.api.requests().toString(), chatPosted());
    }

    /**
     * D16: another viewer's chat tapped opens the chat menu with its actions named; "Block this user" blocks the author.
     * The chat's option sheet and its fixed-phrase panel each close by a finger's tap on their Close.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void blockFromChatMenu() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive();
        activity.viewPager.setCurrentItem(1);
        String close = activity.getString(R.string.close);
        activity.findViewById(R.id.video_player_option).performClick();
        Screen.settle();
        android.view.View sheet = activity.overlayDialog.getWindow().getDecorView();
        Screen.savePng(sheet, new java.io.File("target/chat-options.png"));
        android.graphics.Rect closeBox = home.Home.inWindow(home.Home.withText(sheet, close)), title = home.Home.inWindow(sheet.findViewById(R.id.video_option_title));
        assertTrue(closeBox + " " + title, closeBox.height() >= 32 * activity.getResources().getDisplayMetrics().density && !android.graphics.Rect.intersects(closeBox, title));
        jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest.click(sheet, close);
        assertTrue(activity.overlayDialog == null);
        activity.guestChatButton.performClick();
        Screen.settle();
        Screen.savePng(activity, new java.io.File("target/chat-phrases.png"));
        assertTrue(activity.guestChatView.visible);
        jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest.click(activity.guestChatView, close);
        assertFalse(activity.guestChatView.visible || activity.guestChatView.isShown());
        StartApp.chat.push("7001", chat(82, "Ren", "Hairpin incoming"));
        shownAfter(activity, "Hairpin incoming");
        VideoPlayerActivityTest.tapText(activity.viewPager, "Hairpin incoming");
        android.view.View menu = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screen.texts(menu).toString(), Screen.texts(menu).containsAll(java.util.List.of("Block this user", "View profile", "Send a message")));
        VideoPlayerActivityTest.tapText(menu, "Block this user");
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        (confirm instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) confirm).getButton(-1)
                : ((android.app.AlertDialog) confirm).getButton(-1)).performClick();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r -> r.path.contains("/blacklists")));
    }

    /** D2: for a signed-in viewer, another viewer's (not muted) chat line is drawn undimmed. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anotherViewersChatIsNotDimmed() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive();
        activity.viewPager.setCurrentItem(1);
        StartApp.chat.push("7001", chat(82, "Ren", "Hairpin incoming"));
        shownAfter(activity, "Hairpin incoming");
        float alpha = 1f;
        StringBuilder path = new StringBuilder();
        for (android.view.View v = VideoPlayerActivityTest.withText(activity.viewPager, "Hairpin incoming"); v != activity.viewPager; v = (android.view.View) v.getParent()) {
            alpha *= v.getAlpha();
            path.append(v.getClass().getSimpleName()).append('=').append(v.getAlpha()).append(' ');
        }
        org.junit.Assert.assertEquals(path.toString(), 1f, alpha, 0f);
    }

    /**
     * D2: an archive's chat tab shows each stored line when playback reaches
     * its time, and loads the chat pages while the movie plays. The tab reads the playback state and position from
     * PlaybackController, where the pop-up and cast players report them; the test reports there as they do.
     */
    @Test
    public void archiveChatShowsEachLineAtItsTime() throws Exception {
        signIn();
        String movie = json("movie_archive.json").replace("\"is_live\": false", "\"is_live\": true").replace("\"movie_type\": \"8\"", "\"movie_type\": \"1\"");
        StartApp.api.answer("GET", "/external/api/v5/movies/ar5q1z", movie);
        StartApp.api.answer("GET", "/api/v5/movies/ar5q1z/detail", json("movie_archive_detail.json"));
        StartApp.api.answer("GET", "/external/api/v5/movies/ar5q1z/chats", "[]");
        VideoPlayerActivity activity = VideoPlayerActivityTest.openFromHome("Replay of Halvard Pass", "/external/api/v5/pickup-movies", "[" + movie.replace("+09:00", "+0900") + "]");
        app.video.pin.PlaybackController player = app.video.pin.PlaybackController.getInstance();
        try {
            activity.viewPager.setCurrentItem(1);
            Screen.settle();
            // The archive's chat, served after the tab's own history load (which asks up to now and lists what it gets at
            // once): a line 5 s and a line 60 s after the start (10:00:00 +09:00).
            String line = "{\"id\": %d, \"message\": \"%s\", \"posted_at\": \"2026-12-13T10:%s+09:00\", \"user\": {\"id\": \"ren\", \"recxuser_id\": 611, \"nickname\": \"Ren\"}}";
            StartApp.api.answer("GET", "/external/api/v5/movies/ar5q1z/chats", "[" + String.format(line, 501, "Lights at the start", "00:05")
                    + ", " + String.format(line, 502, "Into the hairpin", "01:00") + "]");
            player.updateProgress(10000, 10000, 3600000); // paused at 10 s
            Screen.settle(2000, 3000);
            player.startPlayer(); // plays on at 10 s
            shownAfter(activity, "Lights at the start");
            Screen.settle(2000, 3000); // a few more ticks of the replay, at 10 s
            String shown = shownAfter(activity, "Lights at the start");
            assertTrue(StartApp.api.requests() + " " + shown, shown.contains("Lights at the start") && !shown.contains("Into the hairpin"));
            player.updateProgress(65000, 65000, 3600000);
            shown = shownAfter(activity, "Into the hairpin");
            assertTrue(shown, shown.contains("Into the hairpin"));
        } finally {
            app.video.pin.PlaybackController.instance = null;
        }
    }

    /** D2: the pop-up player's chat, which loads an archive's chat pages only while playing, reports playing as the pop-up player does. */
    @Test
    public void popUpChatReportsPlayingWhileThePopUpPlays() {
        app.video.pin.PlaybackController player = app.video.pin.PlaybackController.getInstance();
        try {
            app.video.pin.VideoPinChatView chat = new app.video.pin.VideoPinChatView(org.robolectric.RuntimeEnvironment.getApplication());
            player.startPlayer();
            assertTrue(chat.isPlaying());
            player.onPlaybackCompleted();
            assertFalse(chat.isPlaying());
        } finally {
            app.video.pin.PlaybackController.instance = null;
        }
    }
}
