package app.chat.actions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    }

    static boolean chatPosted() {
        return StartApp.api.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.endsWith("/movies/lv7k2x/chats"));
    }

    /** D3: on a channel that requires chat terms, the first post shows the terms; agreeing sends the chat. */
    @Test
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
        java.util.List<String> shown = Screen.texts(terms.getView());
        assertTrue(shown.toString(), shown.contains("Chat terms") && shown.contains("I agree to the chat terms")
                && shown.stream().anyMatch(t -> t.startsWith("Before your first chat")));
        binding.dontAskCheckBox.performClick();
        Screen.settle();
        app.video.info.VideoInfoFragmentTest.clickableIn(binding.followButton).performClick();
        for (int i = 0; i < 20 && !chatPosted(); i++) Screen.settle();
        assertTrue(StartApp.api.requests().toString(), chatPosted());
    }

    /** D16: another viewer's chat tapped opens the chat menu with its actions named; "Block this user" blocks the author. */
    @Test
    public void blockFromChatMenu() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive();
        activity.viewPager.setCurrentItem(1);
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
}
