/*
 * Drives the capture player through the app's own screens under Robolectric. Each test first
 * registers answers on StartApp.api for capture cap7, its reactions and its related captures. It
 * then opens cap7 from the home screen's capture-ranking section and checks the views, the taps
 * and the requests that were recorded. res reads those answers from test resource files, and
 * openCapture registers them all before the player opens. content finds the player's content
 * fragment, and openMenu retries taps until that fragment's bottom-sheet menu is showing.
 */
package app.ui.adapter;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.box;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class CapturePlayContentFragmentTest {

    /**
     * Reads a JSON answer from src/test/resources/watch3 as UTF-8 and trims it, so trailing
     * newlines never reach a response body. The path is relative to the directory the tests run
     * in, and a missing file throws.
     */
    public static String res(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get("src/test/resources/watch3/" + name)), StandardCharsets.UTF_8).trim();
    }

    /** Opens capture cap7 in the player by a tap on it in the home screen's capture section. */
    public static VideoPlayerActivity openCapture() throws Exception {
        return openCapture(res("reaction_stats.json"));
    }

    /** As openCapture, with the capture's reaction stats answered by {@code reactionStats}. */
    public static VideoPlayerActivity openCapture(String reactionStats) throws Exception {
        // Every answer is registered before openFromHome, so each path has an answer when the
        // player first fetches it. The metadata answer reports capture_status done.
        StartApp.api.answer("GET", "/api/v5/users/me/captures/cap7/metadata", "{\"capture_status\":\"done\"}");
        StartApp.api.answer("GET", "/external/api/v5/captures/cap7", res("capture.json"));
        StartApp.api.answer("GET", "/everyone/api/v5/reactions", reactionStats);
        StartApp.api.answer("GET", "/external/api/v5/reaction-products", res("reaction_products.json"));
        StartApp.api.answer("GET", "/external/api/v5/captures", res("related.json"));
        // The ranking answer is capture.json wrapped as a one-item array. The content feed holds
        // one capture-ranking feed labelled C in every language, which puts the capture in a home
        // section where the item titled Triple jump is tapped.
        return VideoPlayerActivityTest.openFromHome("Triple jump", "/external/api/v5/capture-ranks", "[" + res("capture.json") + "]", "/everyone/api/v5/users/me/content-feeds",
                "{\"status\":0,\"data\":{\"type\":\"content_feed\",\"items\":[{\"feed_key\":\"c\",\"feed_type\":\"capture-ranking\",\"label\":{\"ja\":\"C\",\"en\":\"C\",\"ko\":\"C\",\"zh\":\"C\"}}]}}");
    }

    /**
     * Takes the first CapturePlayContentFragment in the activity's fragment manager; get() throws
     * NoSuchElementException when none has been added yet.
     */
    static CapturePlayContentFragment content(VideoPlayerActivity activity) {
        return (CapturePlayContentFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CapturePlayContentFragment).findFirst().get();
    }

    /** D13: a capture plays its clip, lists related captures (their cards' reactions, the lists' More), loads the reaction
     *  palette, and a reaction added is posted and counted. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "h1200dp")
    public void watchCaptureAndReact() throws Exception {
        VideoPlayerActivity activity = openCapture();
        // The current media item must point at cap7's HLS playlist, whatever scheme and host come
        // before that path.
        assertTrue(String.valueOf(activity.getPlayer().getCurrentMediaItem().playbackProperties.uri).endsWith("/capture/cap7/index.m3u8"));
        List<String> texts = Home.texts(activity);
        assertTrue(texts.toString(), texts.contains("Triple jump") && texts.contains("Wall ride"));
        android.view.View page = activity.findViewById(R.id.capture_play_content_appbar);
        android.graphics.Rect title = box(page.findViewById(R.id.capture_play_title)), author = box(page.findViewById(R.id.capture_play_author)),
                time = box(page.findViewById(R.id.capture_play_time));
        // Title, author and time must be stacked in that order without overlap: each box's bottom
        // is at or above the next box's top.
        assertTrue(title + " " + author + " " + time, title.bottom <= author.top && author.bottom <= time.top);
        // The related lists (given room by a tall window: on a phone the header leaves them little): a card's reaction
        // icon has a size, beside its count; the list's More is a word with a size under the cards, and opens the
        // channel's captures.
        CapturePlayFragment lists = content(activity).captureListFragment;
        // Saves the related lists as a PNG under target; the native graphics mode set on this test
        // makes the drawn pixels real.
        Screen.savePng(lists.getView(), new java.io.File("target/capture-related.png"));
        jp.co.bravolix.openrecviewapp.legacy.ui.widget.CardCaptureView card = lists.channelCaptureList.topCapture1;
        android.graphics.Rect icon = Home.inWindow(card.reaction1Icon), count = Home.inWindow(card.reaction1Count),
                cards = Home.inWindow(card), more = Home.inWindow(lists.channelCaptureList.moreButton);
        // The first card's first reaction icon must be shown with a nonzero width and height, and
        // end at or before the left edge of its count.
        assertTrue(icon + " " + count, card.reaction1Icon.isShown() && icon.width() > 0 && icon.height() > 0 && icon.right <= count.left);
        // More must have a height, start at or below the card's bottom edge, and show exactly the
        // R.string.more text.
        assertTrue(more + " " + cards, more.height() > 0 && more.top >= cards.bottom
                && activity.getString(R.string.more).contentEquals(((android.widget.TextView) lists.channelCaptureList.moreButton).getText()));
        Home.tap(lists.channelCaptureList.moreButton);
        // The tap's result is read from the next started intent, which names the channel capture
        // screen; that screen is not run.
        assertEquals(jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.channel_capture.ChannelCaptureActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Registered before the tap, so the reaction post gets an answer; its count of 4 is what
        // the reaction view must show afterwards.
        StartApp.api.answer("POST", "/everyone/api/v5/reactions", "[{\"reaction_id\":\"r1\",\"count\":4}]");
        CapturePlayContentFragment content = content(activity);
        Home.tap(content.reactionView.addButton);
        // Tapping add opens the reaction palette, whose list must hold exactly two entries.
        assertEquals(2, Home.find(content.reactionPalette, RecyclerView.class).getAdapter().getItemCount());
        // A tap on the reaction view's first child adds reaction r1, as the posted body checked
        // below shows.
        Home.tap(content.reactionView.getChildAt(0));

        StandInServer.Request sent = StartApp.api.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.equals("/everyone/api/v5/reactions")).findFirst().get();
        // The body must name target cap7 of type capture and reaction r1, with the keys in exactly
        // this order.
        assertEquals("{\"target_id\":\"cap7\",\"target_type\":\"capture\",\"reaction_id\":\"r1\"}", sent.body);
        // After the post, the reaction view's only text is the count from the POST answer, 4.
        assertEquals("[4]", Screen.texts(content.reactionView).toString());
    }

    /** A reaction of the viewer's own, tapped again, is withdrawn: DELETE with the target in the query. */
    @Test
    public void ownReactionTappedAgainIsWithdrawn() throws Exception {
        // Every false in the stats JSON is turned into true, and this test relies on that to mark
        // r1 as the viewer's own reaction.
        VideoPlayerActivity activity = openCapture(res("reaction_stats.json").replace("false", "true"));
        CapturePlayContentFragment content = (CapturePlayContentFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CapturePlayContentFragment).findFirst().get();
        Home.tap(content.reactionView.getChildAt(0));
        // Withdrawal must be a DELETE that carries target_id, reaction_id and target_type in the
        // query, in exactly this order.
        assertTrue(StartApp.api.requests().toString(), Home.sent("DELETE", "/everyone/api/v5/reactions", "target_id=cap7&reaction_id=r1&target_type=capture"));
    }

    /**
     * Taps the capture's menu until its sheet shows, and returns the sheet. The menu opens once the capture
     * has loaded (off the main thread), and a second tap within 500 ms is dropped. The sheet is taken by its type: the
     * player's 30-s retry dialog (no stream gets ready here) may show after it.
     */
    public static android.app.Dialog openMenu(CapturePlayContentFragment content) throws InterruptedException {
        // Up to 20 rounds of 600 ms, about 12 s in all. Each wait is longer than the 500 ms in
        // which a repeat tap is dropped, so every tap counts.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(600);
            Home.tap(content.getView().findViewById(R.id.capture_play_option));
            // Every dialog shown so far is scanned, and a sheet counts only while it is still
            // showing.
            for (android.app.Dialog sheet : ShadowDialog.getShownDialogs()) {
                if (sheet instanceof com.cocosw.bottomsheet.BottomSheet && sheet.isShowing()) {
                    return sheet;
                }
            }
        }
        // Null comes back when no sheet is showing after all 20 rounds.
        return null;
    }

    /** The capture's menu offers Edit and Delete only on the viewer's own capture; another's offers Share alone. */
    @Test
    public void othersCaptureMenuOffersShareOnly() throws Exception {
        VideoPlayerActivity activity = openCapture();
        CapturePlayContentFragment content = (CapturePlayContentFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CapturePlayContentFragment).findFirst().get();
        android.app.Dialog sheet = openMenu(content);
        AdapterView<?> items = Home.find(sheet.getWindow().getDecorView(), AdapterView.class);
        // On another viewer's capture the sheet's list holds exactly one item, and its title is
        // R.string.share.
        assertEquals(1, items.getCount());
        assertEquals(activity.getString(R.string.share), String.valueOf(((MenuItem) items.getItemAtPosition(0)).getTitle()));
        sheet.dismiss();
        // The public panel is made visible directly, then settled so its buttons are laid out
        // before their boxes are measured.
        content.setPublicPanelVisible(true);
        Screen.settle();
        // Each share target and the close button must have a width; on failure, the message names
        // the resource entry.
        for (int id : new int[]{R.id.capture_play_public_facebook, R.id.capture_play_public_twitter, R.id.capture_play_public_line,
                R.id.capture_play_public_other, R.id.capture_play_public_close}) {
            assertTrue(activity.getResources().getResourceEntryName(id), box(content.getView().findViewById(id)).width() > 0);
        }
    }
}
