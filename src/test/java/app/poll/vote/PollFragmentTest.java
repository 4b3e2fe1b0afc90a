package app.poll.vote;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.poll.PollDetail;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.box;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PollFragmentTest {

    static String json(String name) throws IOException {
        // Fixtures for these tests come from the /watch2/ resource folder.
        try (InputStream in = PollFragmentTest.class.getResourceAsStream("/watch2/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The first view under {@code root} showing {@code text}. */
    static android.view.View find(android.view.View root, String text) {
        // The search is depth-first and checks the view itself before its children, in index
        // order. contentEquals compares characters, so styled text matches too. It returns null
        // when no TextView under root shows the text.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks {@code view}, or the nearest clickable view holding it. */
    static void click(android.view.View view) {
        while (!view.isClickable() && view.getParent() instanceof android.view.View) view = (android.view.View) view.getParent();
        // The loop walks up to the first clickable ancestor. If it reaches the top of the
        // hierarchy first, that top view is clicked even though it is not clickable.
        view.performClick();
        Screen.settle();
    }

    /** Opens the live movie with its started poll pl2 and opens that poll's vote sheet, as its chat row does. */
    static VideoPlayerActivity openPollSheet() throws Exception {
        signIn();
        StartApp.api.answer("GET", "/external/api/v5/movies/lv7k2x/polls", json("polls.json"));
        // An empty votes list for pl2 means the sheet opens with nothing voted yet.
        StartApp.api.answer("GET", "/everyone/api/v5/movies/lv7k2x/polls/pl2/votes", "{\"status\":0,\"data\":{\"type\":\"votes\",\"items\":[]}}");
        VideoPlayerActivity activity = openLive();
        // The poll handed to startForPoll is the one the view model loaded from polls.json, and
        // settling lets the "poll" fragment attach.
        VideoPlayerActivity.startForPoll(activity, activity.pollVoteViewModel.getValue().getPollLiveData().getValue());
        Screen.settle();
        return activity;
    }

    /**
     * D6: the player's page starts the movie's live poll; the chat row's poll opens the vote sheet, a tap
     * votes for the option and the sheet shows it as voted; the option row's poll history lists the
     * movie's polls and hands the chosen one back to the player.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void voteAndViewPollHistory() throws Exception {
        // The answered vote records vote_index 1, which is what lets the sheet show Chicane as
        // voted afterwards.
        StartApp.api.answer("POST", "/everyone/api/v5/movies/lv7k2x/polls/pl2/votes",
                "{\"status\":0,\"data\":{\"type\":\"votes\",\"items\":[{\"id\":\"v1\",\"vote_index\":1}]}}");
        VideoPlayerActivity activity = openPollSheet();
        PollFragment sheet = (PollFragment) activity.getSupportFragmentManager().findFragmentByTag("poll");
        // Before a vote, the sheet lists the question and then each option, in view order.
        assertEquals("[Which corner next?, Hairpin, Chicane]", Screen.texts(sheet.getView()).toString());
        Screen.savePng(activity, new java.io.File("target/d6-vote.png"));
        // each option is drawn whole, in its own place below the input bar, its text readable on its card
        android.graphics.Rect input = box(activity.findViewById(R.id.video_player_layout_input)), above = input;
        for (String text : new String[] {"Hairpin", "Chicane"}) {
            android.widget.TextView option = (android.widget.TextView) find(sheet.getView(), text);
            androidx.cardview.widget.CardView card = (androidx.cardview.widget.CardView) option.getParent();
            android.graphics.Rect at = box(card);
            // calculateContrast returns a ratio from 1 to 21, and it throws if the background
            // colour is not opaque.
            double contrast = androidx.core.graphics.ColorUtils.calculateContrast(option.getCurrentTextColor(),
                    card.getCardBackgroundColor().getDefaultColor());
            // Requiring the on-screen height to equal the card's own height checks that no part of
            // the card is clipped.
            assertTrue(text + " " + at + " " + card.getHeight() + " above " + above + " contrast " + contrast,
                    contrast >= 4.5 && at.height() == card.getHeight() && at.height() >= option.getLineHeight() && at.top >= above.bottom);
            above = at;
        }
        // Chicane is the second option, so the vote is expected to be sent with index 1.
        click(find(sheet.getView(), "Chicane"));
        Screen.settle(2500, 5000);
        StandInServer.Request vote = StartApp.api.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.equals("/everyone/api/v5/movies/lv7k2x/polls/pl2/votes")).findFirst().orElseThrow();
        assertEquals("{\"vote_index\":1}", vote.body);
        // After the vote, the option list is replaced by a single line naming the chosen answer.
        assertEquals("[Which corner next?, Vote answer Chicane]", Screen.texts(sheet.getView()).toString());

        // Passing null still starts the history screen. Robolectric only records the intent, so
        // Screen.open builds that activity from it.
        VideoPlayerActivity.showPollDisplay(activity, null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity history = Screen.open(activity.getApplication(), intent);
        assertTrue(Screen.texts(history.getWindow().getDecorView()).toString(),
                Screen.texts(history.getWindow().getDecorView()).contains("Best car tonight?"));
        // The poll title must not overlap its Move button.
        assertFalse(android.graphics.Rect.intersects(box(find(history.getWindow().getDecorView(), "Best car tonight?")),
                box(find(history.getWindow().getDecorView(), "Move"))));
        // pl0 has thumbnails: its row (the thumbnail row) shows the picture, then Show result, then Move and share
        android.view.View show = find(history.getWindow().getDecorView(), "Show result"), row = show;
        assertTrue(Screen.texts(history.getWindow().getDecorView()).toString(), show != null);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        // row is the RecyclerView item that holds Show result, found by walking up until its
        // parent is the list itself.
        android.graphics.Rect image = box(row.findViewById(R.id.poll_thumb_question)), move = box(find(row, "Move"));
        // The picture, Show result and Move must be stacked in that order from top to bottom, with
        // the share control to the right of Move.
        assertTrue(image + " " + box(show) + " " + move, image.height() > 0 && box(show).top >= image.bottom
                && move.top >= box(show).bottom && box(row.findViewById(R.id.poll_thumb_share)).left >= move.right);
        Screen.savePng(history, new java.io.File("target/d6-history.png"));
        // Tapping Show result switches its label to Show question.
        click(show);
        assertTrue(Screen.texts(history.getWindow().getDecorView()).toString(),
                Screen.texts(history.getWindow().getDecorView()).contains("Show question"));
        click(find(history.getWindow().getDecorView(), "Move"));
        // Move closes the history screen with RESULT_OK and returns the chosen PollDetail under
        // extra_poll_detail, which is expected to be pl1.
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        PollDetail chosen = (PollDetail) shadowOf(history).getResultIntent().getSerializableExtra("extra_poll_detail");
        assertEquals("pl1", chosen.getPoll().getId());

        // D6: sharing a poll whose image was downloaded (Glide keeps it in its disk cache) sends the text with the image
        java.io.File downloaded = new java.io.File(history.getCacheDir(), "image_manager_disk_cache/5f3a.0");
        // Creating the folders lets the write below succeed in a fresh cache directory.
        downloaded.getParentFile().mkdirs();
        java.nio.file.Files.write(downloaded.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // The completed share data goes straight to the observer, as it would once the download
        // finished. isShowResult is false, so the poll's own image is used.
        new app.poll.history.PollHistoryViewModelObserver((jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history.PollHistoryActivity) history)
                .onChanged(new app.poll.share.PollShareData(chosen, false, null).asCompleted(downloaded));
        // The chooser is read from the application's shadow, which records activity starts.
        Intent chooser = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(chooser), chooser != null && Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The text starts with the poll title and a newline, as built by buildShareContent.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(chosen.getPoll().getTitle() + "\n"));
        assertEquals("image/*", sent.getType());
        assertTrue(String.valueOf(sent.getExtras()), String.valueOf(sent.getParcelableExtra(Intent.EXTRA_STREAM)).startsWith("content://"));
    }

    /** The poll pl3 as the chat host pushes it: type 29 when it starts, 31 when it finishes. */
    static String pollPush(int type, String status, int yes, int no) {
        // Ratios use integer percentages: for 3 yes and 1 no, 100*3/4=75 and 100*1/4=25. A total
        // of zero gives 0 for both instead of dividing by zero.
        return "{\"type\":" + type + ",\"data\":{\"id\":\"pl3\",\"title\":\"Pit stop now?\",\"status\":\"" + status + "\","
                + "\"started_at\":\"2026-12-13T10:30:00+0900\",\"target\":\"all\",\"total_count\":" + (yes + no) + ",\"votes\":["
                + "{\"index\":0,\"text\":\"Yes\",\"count\":" + yes + ",\"ratio\":" + (yes + no == 0 ? 0 : 100 * yes / (yes + no)) + ",\"rank\":1},"
                + "{\"index\":1,\"text\":\"No\",\"count\":" + no + ",\"ratio\":" + (yes + no == 0 ? 0 : 100 * no / (yes + no)) + ",\"rank\":2}]}}";
    }

    /** D6: a poll's start pushed once through the live chat opens its vote sheet; its finish pushed once shows the result. */
    @Test
    public void pollStartAndFinishPushedOnce() throws Exception {
        signIn();
        StartApp.api.answer("GET", "/external/api/v5/movies/lv7k2x/polls", "[]");
        VideoPlayerActivity activity = openLive();
        // Waits up to 50 settle rounds for the live chat to connect, so the push below has a
        // connection to arrive on.
        for (int i = 0; i < 50 && StartApp.chat.connections().isEmpty(); i++) Screen.settle(100, 300);
        androidx.lifecycle.LiveData<app.poll.Poll> poll = activity.pollVoteViewModel.getValue().getPollLiveData();
        // The start push carries zero counts, matching a poll that has just opened.
        StartApp.chat.push("7001", pollPush(29, "start", 0, 0));
        // Waits until the view model's poll LiveData holds the pushed poll before opening its
        // sheet.
        for (int i = 0; i < 30 && poll.getValue() == null; i++) Screen.settle(100, 300);
        assertTrue("no poll after its start", poll.getValue() != null);
        VideoPlayerActivity.startForPoll(activity, poll.getValue());
        Screen.settle();
        PollFragment sheet = (PollFragment) activity.getSupportFragmentManager().findFragmentByTag("poll");
        assertEquals("[Pit stop now?, Yes, No]", Screen.texts(sheet.getView()).toString());
        // Counts of 3 and 1 give ratios of 75 and 25 and a total of 4, which the result text below
        // must show.
        StartApp.chat.push("7001", pollPush(31, "finish", 3, 1));
        for (int i = 0; i < 30 && !poll.getValue().isFinished(); i++) Screen.settle(100, 300);
        // Once finished, each option shows its rank and percent, followed by the total vote count.
        assertEquals("[Pit stop now?, Yes, Rank 1 and percent 75, No, Rank 2 and percent 25, Vote count 4]", Screen.texts(sheet.getView()).toString());
    }

    /** A vote the server refuses leaves the poll open: the options can be chosen again. */
    @Test
    public void refusedVoteKeepsThePollOpen() throws Exception {
        // The vote is answered with HTTP 500 and status 1, so the vote fails.
        StartApp.api.answer("POST", "/everyone/api/v5/movies/lv7k2x/polls/pl2/votes", 500, "{\"status\":1,\"message\":\"closed\"}");
        VideoPlayerActivity activity = openPollSheet();
        PollFragment sheet = (PollFragment) activity.getSupportFragmentManager().findFragmentByTag("poll");
        click(find(sheet.getView(), "Chicane"));
        Screen.settle(2500, 5000);
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.method.equals("POST") && r.path.equals("/everyone/api/v5/movies/lv7k2x/polls/pl2/votes")));
        // The options are still listed as before the vote, so another choice can be made.
        assertEquals("[Which corner next?, Hairpin, Chicane]", Screen.texts(sheet.getView()).toString());
    }
}
