/*
 * Exercises the video player the way a viewer reaches it. Fixtures from the /watch resources are
 * registered as answers with StartApp.api, a session is written into the preferences, and the
 * player is opened by tapping a movie on the home screen or by handing it a new intent. Each test
 * checks what reached the player, what was sent back and where the controls, sheets and dialogs
 * are drawn. Answers must be registered before the screen that asks for them opens. A test may
 * replace an answer midway, so that a later request gets a different reply. The public static
 * helpers are shared with other screens' tests.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.koin.java.KoinJavaComponent;

import jp.co.bravolix.openrecviewapp.R;
import home.Home;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopActivityTest;
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /**
     * Reads a classpath fixture under /watch as UTF-8; an absent resource leaves the stream null,
     * and readAllBytes then throws NullPointerException.
     */
    public static String json(String name) throws IOException {
        try (InputStream in = VideoPlayerActivityTest.class.getResourceAsStream("/watch/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signs a viewer in the way the app's login leaves its preferences. */
    public static void signIn() {
        // commit() writes synchronously, so the signed-in keys are in place before any screen
        // opens.
        KoinJavaComponent.get(SharedPreferences.class).edit().putBoolean("pref_is_login", true)
                .putBoolean("pref_mail_auth", true).putString("pref_user_token", "tok-9001")
                .putLong("pref_user_id", 9001L).commit();
        // The session refresh is answered with the same user token written above.
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\":\"tok-9001\",\"terminal_id\":\"term-9001\"}");
    }

    public static VideoPlayerActivity openLive() throws Exception {
        // The default live fixture, with its default detail.
        return openLive(json("movie_live.json"));
    }

    /** Opens the live movie lv7k2x as served by {@code movieJson}, by a tap on it in the home screen's pickup list. */
    public static VideoPlayerActivity openLive(String movieJson) throws Exception {
        return openLive(movieJson, json("movie_live_detail.json"));
    }

    /**
     * The movie and its detail are answered by id, then the pickup list is served as a one-item
     * array of the same movie, so a tap on the title read from that JSON opens it. In the list
     * copy every "+09:00" offset is written as "+0900".
     */
    public static VideoPlayerActivity openLive(String movieJson, String detailJson) throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/movies/lv7k2x", movieJson);
        StartApp.api.answer("GET", "/api/v5/movies/lv7k2x/detail", detailJson);
        return openFromHome(new org.json.JSONObject(movieJson).getString("title"), "/external/api/v5/pickup-movies", "[" + movieJson.replace("+09:00", "+0900") + "]");
    }

    /** D1: a live movie opens from its row, its page is loaded and its stream handed to the player. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void watchLive() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive();
        // The player's current item must carry the stream URL given in the live fixtures, proving
        // the loaded page's stream reached the player.
        assertEquals("https://hls.stream.example/live/lv7k2x/member.m3u8",
                String.valueOf(activity.getPlayer().getCurrentMediaItem().playbackProperties.uri));
        // In full screen, the controls shown by a tap on the video, the live's chat buttons (yell, stamp,
        // input) are drawn in the video, clear of the bottom bar.
        PlaylistDetailActivityTest.click(activity.controller.screenSizeButton);
        // Taken after the full screen switch, so the tap and the containment checks use the
        // full-screen size.
        Rect video = Home.inWindow(activity.playerView);
        // A single tap a quarter of the way in from the video's left edge at its vertical centre;
        // for a video spanning 0 to 2400 px that is x = 600.
        taps(activity.getWindow().getDecorView(), video.left + video.width() / 4f, video.centerY(), 1);
        Screen.settle();
        Screen.savePng(activity, new java.io.File("target/player-live-full.png"));
        Rect bottomBar = Home.inWindow(activity.findViewById(R.id.video_controller_bottom_layout));
        // Each chat button must be at least 24dp square, lie wholly inside the video, and not meet
        // the bottom bar's rectangle.
        for (int id : new int[]{R.id.video_controller_chat_yell, R.id.video_controller_chat_stamp, R.id.video_controller_chat_input}) {
            assertDrawnIn(activity.findViewById(id), video);
            assertFalse(Rect.intersects(Home.inWindow(activity.findViewById(id)), bottomBar));
        }
    }

    /** D1: a tap on another archive in the running player's recommend tab hands the player the new movie (single top);
     *  the player shows it, with its tabs and end-of-playback panel built again for it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recommendedMovieReplacesThePlayingOne() throws Exception {
        signIn();
        // A second archive is made from the archive fixture by swapping its id and title, so it
        // differs from the playing one only in those.
        String other = json("movie_archive.json").replace("ar5q1z", "ar8m3c").replace("Replay of Halvard Pass", "Night run at Halvard");
        // Served as a one-item list for the recommend tab, with the offset rewritten as in
        // openLive.
        StartApp.api.answer("GET", "/external/api/v5/movies", "[" + other.replace("+09:00", "+0900") + "]");
        StartApp.api.answer("GET", "/external/api/v5/movies/ar8m3c", other);
        StartApp.api.answer("GET", "/api/v5/movies/ar8m3c/detail", json("movie_archive_detail.json"));
        VideoPlayerActivity activity = app.comment.actions.VideoCommentFragmentTest.openArchive();
        // Page 2 of the pager is the recommend tab tapped below.
        activity.viewPager.setCurrentItem(2);
        Screen.settle();
        tapText(activity.viewPager, "Night run at Halvard");
        // Robolectric records the started intent without delivering it, so its flag and target are
        // checked here and the test passes it to onNewIntent itself.
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // FLAG_ACTIVITY_SINGLE_TOP must be set, so that the intent reaches the running player.
        assertTrue(String.valueOf(next), next != null && (next.getFlags() & android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                && VideoPlayerActivity.class.getName().equals(next.getComponent().getClassName()));
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, next);
        Screen.settle();
        // The controller's title and the recommend fragment's movie_id argument must both follow
        // the new movie, showing that those parts were built again for it.
        assertEquals("Night run at Halvard", activity.controller.topText.getText().toString());
        assertEquals("ar8m3c", activity.getSupportFragmentManager().findFragmentById(R.id.video_controller_recommend_container).requireArguments().getString("movie_id"));
    }

    /** Asserts {@code control} is shown with an image and a tap's size (24dp or more) inside {@code area}; returns where it is. */
    public static Rect assertDrawnIn(android.widget.ImageView control, Rect area) {
        Rect r = Home.inWindow(control);
        // 24dp is turned into pixels with the display density, so at density 2.75 each side must
        // be at least 66 px.
        float dp = control.getResources().getDisplayMetrics().density;
        // area.contains needs the whole rectangle inside, and the resource entry name in the
        // message says which control failed.
        assertTrue(control.getResources().getResourceEntryName(control.getId()) + " " + r + " in " + area, control.isShown()
                && control.getDrawable() != null && r.width() >= 24 * dp && r.height() >= 24 * dp && area.contains(r));
        return r;
    }

    /** {@code count} taps at ({@code x}, {@code y}) of {@code root}'s window, 100 ms apart (two make a double tap). */
    static void taps(View root, float x, float y, int count) {
        // Event times start at the current uptime; each tap is a DOWN at t and an UP at t + 50 ms,
        // and the next tap starts 100 ms later. A count of 2 gives DOWNs at t and t + 100 and UPs
        // at t + 50 and t + 150, all at root's own coordinates.
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < count; i++, t += 100) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** D10: when the chat settings fail to load, the chat options panel shows its Retry (a word with a size); a tap on
     *  it asks again and the options are listed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatOptionsRetryAFailedLoad() throws Exception {
        signIn();
        // The first chat-setting load fails with HTTP 500, which must bring up the Retry word in
        // the options panel.
        StartApp.api.answer("GET", "/api/v5/users/me/chat-setting", 500, "{\"errorCode\": 500, \"message\": \"busy\"}");
        VideoPlayerActivity activity = openLive();
        activity.findViewById(R.id.video_player_option).performClick();
        Screen.settle();
        // Retry is found by its text inside the panel, not by id.
        View retry = withText(activity.chatOptionView, activity.getString(R.string.retry));
        assertTrue(Screen.describe(activity.chatOptionView).toString(), retry != null && retry.isShown());
        Screen.savePng(retry.getRootView(), new java.io.File("target/chat-option-retry.png"));
        Rect shown = Home.inWindow(retry);
        // A sized box wholly inside its window shows that the word is drawn, not only present.
        assertTrue(shown.toString(), shown.width() > 0 && shown.height() > 0 && Home.inWindow(retry.getRootView()).contains(shown));

        // From here the same GET succeeds, so the retry can list the options.
        StartApp.api.answer("GET", "/api/v5/users/me/chat-setting", "{\"status\":0,\"data\":{\"type\":\"chat_setting\",\"items\":[{\"name_color\":\"#3366cc\"}]}}");
        retry.performClick();
        Screen.settle();
        // Exactly two GETs: the failed load when the panel opened, and the one Retry sent.
        assertEquals(StartApp.api.requests().toString(), 2, StartApp.api.requests().stream()
                .filter(r -> r.method.equals("GET") && r.path.equals("/api/v5/users/me/chat-setting")).count());
        assertTrue(Screen.describe(activity.chatOptionView).toString(), !retry.isShown() && activity.chatOptionView.adapter.items.size() > 0);

        // A switch whose PUT is refused goes back to its saved state.
        StartApp.api.answer("PUT", "/api/v5/users/me/chat-setting", 500, "{\"errorCode\": 500, \"message\": \"busy\"}");
        // The PUT above now answers 500; the muted-warned-user row is found by its title, and its
        // switch is looked up under the title's parent.
        String warned = activity.getString(R.string.summary_warned_user_mute);
        View titleView = withText(activity.chatOptionView, warned);
        android.widget.Switch toggle = ((View) titleView.getParent()).findViewById(R.id.switch_switch);
        // The state before the tap is the one the refused PUT must leave showing.
        boolean saved = toggle.isChecked();
        Rect title = Home.inWindow(titleView), knob = Home.inWindow(toggle);
        // The knob starts at or right of the title's end, and its centre falls between the title's
        // top and bottom.
        assertTrue(title + " " + knob, knob.left >= title.right && knob.centerY() > title.top && knob.centerY() < title.bottom);
        Screen.savePng(toggle.getRootView(), new java.io.File("target/chat-option-list.png"));
        PlaylistDetailActivityTest.click(toggle);
        // A PUT must still be sent, even though the server refuses it.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r -> r.method.equals("PUT")));
        // Looked up again rather than reusing toggle, so that a row rebound after the refusal is
        // the one read.
        toggle = ((View) withText(activity.chatOptionView, warned).getParent()).findViewById(R.id.switch_switch);
        assertEquals(Screen.describe(activity.chatOptionView).toString(), saved, toggle.isChecked());
    }

    /** Taps the nearest clickable view holding the text {@code text} under {@code root}. */
    public static void tapText(View root, String text) {
        // Matches a substring of the text, climbs to the nearest clickable ancestor, clicks and
        // settles. The search then goes on, so every match in the tree is tapped, not only the
        // first.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            View v = root;
            while (!v.isClickable()) v = (View) v.getParent();
            v.performClick();
            Screen.settle();
        } else if (root instanceof ViewGroup) {
            // Children are searched in order, depth first.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The first text view under {@code root} whose text holds {@code text}. */
    public static View withText(View root, String text) {
        // Checks the view itself before its children, depth first in child order, and returns the
        // first TextView whose text contains text, or null when none does.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** D10: the quality button opens the option sheet with the stream's qualities; the chosen one becomes the player's quality. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chooseQuality() throws Exception {
        signIn();
        // The HLS master playlist offers two variants, at 3000000 and 800000 bit/s, each with its
        // own resolution and media playlist.
        StartApp.api.answer("GET", "/live/lv7k2x/member.m3u8", "#EXTM3U\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=3000000,RESOLUTION=1280x720\n720p.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\n360p.m3u8\n");
        // The stream host in both fixtures is replaced with StartApp.api.url(), so the player
        // fetches the master playlist above from the same server.
        VideoPlayerActivity activity = openLive(json("movie_live.json").replace("https://hls.stream.example", StartApp.api.url()),
                json("movie_live_detail.json").replace("https://hls.stream.example", StartApp.api.url()));
        activity.controller.findViewById(R.id.video_controller_quality_setting).performClick();
        Screen.settle();
        // The option sheet is the DialogFragment added under the tag "player_option"; its dialog's
        // window holds the rows.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("player_option");
        View options = sheet.getDialog().getWindow().getDecorView();
        assertTrue(Screen.texts(options).toString(), Screen.texts(options).toString().contains("360p"));
        Screen.savePng(options, new java.io.File("target/options.png"));
        // each quality row is a tap's height, its name beside its check mark's place
        View label = withText(options, "360p");
        assertTrue(String.valueOf(label), label != null);
        ViewGroup row = (ViewGroup) label.getParent();
        // The row's first child is taken as the check mark's place; the label must start at or
        // right of its end.
        View check = row.getChildAt(0);
        // 40dp in pixels: at density 3, a row must be at least 120 px high.
        assertTrue(check.getRight() + " " + label.getLeft() + " " + row.getHeight(), check.getWidth() > 0 && label.getLeft() >= check.getRight()
                && row.getHeight() >= 40 * activity.getResources().getDisplayMetrics().density);
        tapText(options, "360p");
        // Tapping 360p must select the 800000 bit/s variant, the bandwidth listed for 640x360.
        assertEquals(800000L, activity.playerView.getMovie().getCurrentQuality().bitrate);
    }

    /** Opens the home screen (the start's data), taps its first pickup movie and returns the player it opens. */
    public static VideoPlayerActivity openFromHome() throws Exception {
        // Answers the archive fixtures under id m1 and taps "Speedrun practice", the first pickup
        // movie in the start data.
        StartApp.api.answer("GET", "/external/api/v5/movies/m1", json("movie_archive.json"));
        StartApp.api.answer("GET", "/api/v5/movies/m1/detail", json("movie_archive_detail.json"));
        return openFromHome("Speedrun practice");
    }

    /** As openFromHome, with each GET path of {@code answers} (path, JSON, ...) answered after the start's data, tapping {@code title}. */
    public static VideoPlayerActivity openFromHome(String title, String... answers) throws Exception {
        // The start data is served first, then answers are read in pairs: answers[0] is a path and
        // answers[1] its body, and so on; an odd count throws ArrayIndexOutOfBoundsException.
        TopActivityTest.serveStartData();
        for (int i = 0; i < answers.length; i += 2) StartApp.api.answer("GET", answers[i], answers[i + 1]);
        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent opens the app's launcher screen.
        Activity home = Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        tapText(home.getWindow().getDecorView(), title);
        // Screen.open opens the intent the tap started; the cast fails if that intent led to
        // another screen.
        return (VideoPlayerActivity) Screen.open(app, shadowOf(app).getNextStartedActivity());
    }

    /** D1: over the device limit nothing plays; the bar's Play on this device sends the switch and the stream plays here. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playOnThisDeviceOverTheDeviceLimit() throws Exception {
        signIn();
        StartApp.api.answer("GET", "/external/api/v5/movies/m1", json("movie_archive.json"));
        // The detail fixture gains "exceeds_device_limit": true, written just before its
        // is_favorite key.
        StartApp.api.answer("GET", "/api/v5/movies/m1/detail", json("movie_archive_detail.json").replace("\"is_favorite\"", "\"exceeds_device_limit\": true, \"is_favorite\""));
        StartApp.api.answer("GET", "/viewapp/api/v3/comment/list", "{\"comments\": []}");
        StartApp.api.answer("GET", "/external/api/v5/movies", "[]");
        // The switch is answered with status 0 and no items.
        StartApp.api.answer("POST", "/api/v5/chat-rooms/ar5q1z/switch-device", "{\"status\": 0, \"data\": {\"type\": \"chat_rooms\", \"items\": []}}");
        VideoPlayerActivity activity = openFromHome("Speedrun practice");
        Screen.savePng(activity, new java.io.File("target/device-limit.png"));
        // Nothing plays: either no player exists yet, or it has no media item.
        assertEquals(null, activity.getPlayer() == null ? null : activity.getPlayer().getCurrentMediaItem());
        // The bar's button is found by its string and tapped.
        tapText(activity.getWindow().getDecorView(), activity.getString(R.string.play_on_this_device));
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.method.equals("POST") && r.path.equals("/api/v5/chat-rooms/ar5q1z/switch-device")));
        // The page is loaded again (its stream list is read off the main thread) and played.
        for (int i = 0; i < 30 && activity.getPlayer() == null; i++) Screen.settle(100, 300);
        // The loop above waits for the player; if none appears, the message shows moviePlayPage's
        // permission.
        assertTrue(String.valueOf(activity.moviePlayPage.getPermission()), activity.getPlayer() != null);
        assertEquals("https://hls.stream.example/archive/ar5q1z/member.m3u8",
                String.valueOf(activity.getPlayer().getCurrentMediaItem().playbackProperties.uri));
    }

    /**
     * D1: a signed-in viewer's locked archive asks in the view-limit dialog; its sized watch button spends one view
     * (answered in the server's status/data.items shape), the detail is asked again and its stream played.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewLimitDialogSpendsAView() throws Exception {
        signIn();
        // The first views-limit POST is answered with an empty data object.
        StartApp.api.answer("POST", "/api/v5/users/me/views-limit", "{\"status\": 0, \"data\": {}}");
        // The live fixture's onair_status and movie_type values are swapped for others. The detail
        // carries views_limit with remain 3 and is_viewed false, and the player must open its
        // view-limit dialog for it.
        VideoPlayerActivity activity = openLive(json("movie_live.json").replace("\"onair_status\": 1", "\"onair_status\": 2").replace("\"movie_type\": \"8\"", "\"movie_type\": \"1\""),
                "[{\"is_favorite\": false, \"is_following\": false, \"chat_setting\": {},"
                        + " \"views_limit\": {\"has_permission\": true, \"is_viewed\": false, \"remain\": 3, \"seconds_remaining\": 7384}}]");
        app.video.info.ViewLimitDialog dialog = activity.playerView.noPremiumDialog;
        assertTrue(String.valueOf(dialog), dialog != null && dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        Screen.savePng(root, new java.io.File("target/view-limit.png"));
        // box gives each part's visible rectangle in global coordinates.
        Rect button = box(dialog.button), close = box(dialog.closeButton), premium = box(dialog.premiumText), count = box(dialog.countText);
        // The watch button must be wider than half the dialog's window, and close and the premium
        // link must have size.
        assertTrue(button + " " + close + " " + premium, button.width() > root.getWidth() / 2 && button.height() > 0
                && close.width() > 0 && close.height() > 0 && premium.width() > 0 && premium.height() > 0);
        // The count shown must equal the detail's remain, 3.
        assertTrue(dialog.button.getText().length() > 0 && "3".contentEquals(dialog.countText.getText()));
        int[] at = new int[2];
        dialog.premiumText.getLocationInWindow(at);
        android.widget.TextView link = (android.widget.TextView) dialog.premiumText;
        // Count above button above premium link, all stacked in that order. The link's bottom,
        // taken from its window position, must stay within the window height, and its text layout
        // must be no taller than the room inside its compound padding, so no line is cut.
        assertTrue(count + " " + button + " " + premium + " " + at[1] + " " + root.getHeight(), count.bottom <= button.top && button.bottom <= premium.top
                && at[1] + dialog.premiumText.getHeight() <= root.getHeight()
                && link.getLayout().getHeight() <= link.getHeight() - link.getCompoundPaddingTop() - link.getCompoundPaddingBottom());
        // Registered before the taps, so the detail asked after a spent view comes back with
        // is_viewed true, remain 2 and an archive media URL.
        StartApp.api.answer("GET", "/api/v5/movies/lv7k2x/detail", "{\"status\": 0, \"data\": {\"type\": \"movie_detail\", \"items\": [{"
                + "\"media\": {\"url\": \"https://hls.stream.example/archive/lv7k2x/member.m3u8\"}, \"is_favorite\": false, \"is_following\": false,"
                + " \"chat_setting\": {}, \"views_limit\": {\"has_permission\": true, \"is_viewed\": true, \"remain\": 2}}]}}");
        // Both counters read the recorded requests afresh each time they are called.
        java.util.function.LongSupplier detailAsked = () -> StartApp.api.requests().stream()
                .filter(r -> r.method.equals("GET") && r.path.equals("/api/v5/movies/lv7k2x/detail")).count();
        java.util.function.LongSupplier spent = () -> StartApp.api.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.equals("/api/v5/users/me/views-limit")).count();
        // The count of detail requests made while opening, to compare against later.
        long asked = detailAsked.getAsLong();
        // Its one POST first answered with no items: an error, not a spent view (no crash, the dialog stays, its loading ends, no detail asked).
        dialog.button.performClick();
        Screen.settle();
        // The first click sends one POST; its empty answer must count as an error, so the dialog
        // stays, loading ends and no new detail request is made.
        assertEquals(StartApp.api.requests().toString(), 1, spent.getAsLong());
        assertTrue(dialog.isShowing() && dialog.loadingView.getVisibility() != View.VISIBLE && detailAsked.getAsLong() == asked);
        // The POST answer is replaced by one in the status/data.items shape, so the second click
        // spends the view.
        StartApp.api.answer("POST", "/api/v5/users/me/views-limit", "{\"status\": 0, \"data\": {\"type\": \"views_limit\", \"items\": [{\"has_permission\": true, \"is_viewed\": true, \"remain\": 2}]}}");
        dialog.button.performClick();
        Screen.settle();
        // The POST body must carry the movie's id.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.method.equals("POST") && r.path.equals("/api/v5/users/me/views-limit") && r.body.contains("lv7k2x")));
        // Polls until the player has a media item, at most 30 rounds.
        for (int i = 0; i < 30 && (activity.getPlayer() == null || activity.getPlayer().getCurrentMediaItem() == null); i++) Screen.settle(100, 300);
        // More detail requests than the earlier count shows that the detail was asked again.
        assertTrue(StartApp.api.requests().toString(), detailAsked.getAsLong() > asked);
        assertFalse(dialog.isShowing());
        assertEquals("https://hls.stream.example/archive/lv7k2x/member.m3u8",
                String.valueOf(activity.getPlayer().getCurrentMediaItem().playbackProperties.uri));
    }

    /** D1: on a premium-only live (its trailer served), a tap on the chat input shows the premium appeal sheet with Close, its title and the join button, each readable; Close closes it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void premiumOnlyLiveAppealsOnTheChatInput() throws Exception {
        signIn();
        // The chat tab's and recommend lists' requests, unanswered, would show an error snackbar over the input bar.
        StartApp.api.answer("GET", "/external/api/v5/movies/lv7k2x/chats", "[]");
        // The chat tab's answer is registered just above.
        StartApp.api.answer("GET", "/external/api/v5/movies", "[]");
        // The detail fixture gains a url_trailer next to its media URL.
        VideoPlayerActivity activity = openLive(json("movie_live.json"), json("movie_live_detail.json")
                .replace("member.m3u8\"", "member.m3u8\", \"url_trailer\": \"https://hls.stream.example/live/lv7k2x/trailer.m3u8\""));
        PlaylistDetailActivityTest.click(activity.inputText);
        View sheet = activity.premiumAppealView;
        // If the sheet is absent or hidden, the message shows overlayDialog.
        assertTrue(String.valueOf(activity.overlayDialog), sheet != null && sheet.isShown());
        View root = sheet.getRootView();
        Screen.savePng(root, new java.io.File("target/appeal.png"));
        // The window's rectangle, built from the root view's size.
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        TextView close = sheet.findViewById(R.id.video_appeal_premium_close), title = sheet.findViewById(R.id.video_appeal_premium_title),
                join = sheet.findViewById(R.id.video_appeal_premium_join);
        Rect closeBox = Home.inWindow(close), titleBox = Home.inWindow(title), joinBox = Home.inWindow(join);
        // Close, title and join each have height, lie inside the window and are stacked in that
        // order without overlap.
        assertTrue(closeBox + " " + titleBox + " " + joinBox + " " + window, window.contains(closeBox) && window.contains(titleBox)
                && window.contains(joinBox) && closeBox.height() > 0 && closeBox.bottom <= titleBox.top && titleBox.height() > 0
                && titleBox.bottom <= joinBox.top && joinBox.height() > 0);
        // The three texts are compared as one joined string, so a mismatch prints all three.
        assertEquals(activity.getString(R.string.close) + " / " + activity.getString(R.string.premium_appeal_popup_title_special) + " / "
                + activity.getString(R.string.join_premium_membership), close.getText() + " / " + title.getText() + " / " + join.getText());
        PlaylistDetailActivityTest.click(close);
        // Close must clear overlayDialog.
        assertEquals(null, activity.overlayDialog);
    }

    public static Rect box(View v) {
        // Filled by getGlobalVisibleRect, so the result is only the visible part of v, in global
        // coordinates.
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        return r;
    }

    /** D1: the player a home-screen tap opens has the video on top, the tabs under it, the pages, the input bar, the keyboard area. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playerFromHomeIsLaidOut() throws Exception {
        // The comment tab and the recommend lists ask for these; unanswered (the stand-in's 404) each shows an error snackbar.
        StartApp.api.answer("GET", "/viewapp/api/v3/comment/list", "{\"comments\": []}");
        StartApp.api.answer("GET", "/external/api/v5/movies", "[]");
        VideoPlayerActivity activity = openFromHome();
        Screen.savePng(activity, new java.io.File("target/player.png"));
        // No unknown-error message may appear anywhere in the window.
        assertFalse(Screen.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.message_error_unknown)));
        // toolbar holds the tabs and searchButton the input row; each box is that view's visible
        // part.
        Rect video = box(activity.playerView), tabs = box(activity.toolbar), pages = box(activity.viewPager),
                input = box(activity.searchButton);
        assertTrue(video.toString(), video.height() > 0);
        // The stack from top to bottom must be video, tabs, pages, input, each with height.
        assertTrue(tabs + " " + video, tabs.top >= video.bottom && tabs.height() > 0);
        assertTrue(pages + " " + tabs, pages.top >= tabs.bottom && pages.height() > 0);
        assertTrue(input + " " + pages, input.top >= pages.bottom && input.height() > 0);
        // With no yell chosen and no reply, the input bar is only its line and its row (yell rows and description gone).
        View inputBar = activity.findViewById(R.id.video_player_layout_input);
        // 49dp rounded: at density 2.75 the bar may be at most 135 px (134.75 rounded), and the
        // yell reply row must have zero height.
        assertTrue(inputBar.getHeight() + " " + pages, inputBar.getHeight() <= Math.round(49 * activity.getResources().getDisplayMetrics().density)
                && activity.findViewById(R.id.video_player_yell_reply).getHeight() == 0);
        int[] at = new int[2];
        activity.findViewById(R.id.video_player_keyboard_area).getLocationInWindow(at);
        // The keyboard area's top in the window must be at or below the input row's bottom.
        assertTrue(at[1] + " " + input, at[1] >= input.bottom);
        // The controller's title and channel name (siblings) each take their own place.
        TextView title = activity.controller.topText, channel = activity.controller.userName;
        // Built from getLeft/getTop/getRight/getBottom, which are parent coordinates; they compare
        // validly only because title and channel name share a parent.
        Rect titleBox = new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()),
                channelBox = new Rect(channel.getLeft(), channel.getTop(), channel.getRight(), channel.getBottom());
        assertTrue(titleBox + " " + channelBox, !titleBox.isEmpty() && !channelBox.isEmpty() && !Rect.intersects(titleBox, channelBox));
        // The controls over the video (back, rotation, pop-up, capture, full screen) are drawn inside it, none
        // over another or over the title and channel name.
        Rect videoBox = Home.inWindow(activity.playerView);
        // Seeded with the title and channel name boxes; each control's box is checked against
        // every earlier box and then added, so every pair is compared.
        java.util.List<Rect> drawn = new java.util.ArrayList<>(java.util.List.of(Home.inWindow(title), Home.inWindow(channel)));
        for (int id : new int[]{R.id.video_controller_back, R.id.video_controller_rotation, R.id.video_controller_floating,
                R.id.video_controller_capture, R.id.video_controller_change_screen_size}) {
            Rect r = assertDrawnIn(activity.findViewById(id), videoBox);
            for (Rect other : drawn) assertFalse(r + " " + other, Rect.intersects(r, other));
            drawn.add(r);
        }
        // A double tap on the video's end side seeks 10 s on at once, and the seek overlay shows its arrows and "10 sec".
        taps(activity.getWindow().getDecorView(), videoBox.right - 30, videoBox.centerY(), 2);
        // The 10 s seek must already be stored in PlaybackPositionStore under the movie's id, read
        // before any looper run.
        assertEquals(Long.valueOf(10000L), app.player.exo.PlaybackPositionStore.getInstance().positionsById.get(activity.playerView.getMovie().getMovieId()));
        // Checked before the looper runs on (its next run here moves the fake clock past the overlay's 0.8 s hide),
        // so the overlay's next layout pass and the end of its panel's grow-in are done here for the picture.
        jp.co.bravolix.openrecviewapp.legacy.ui.widget.SeekInteractionView seek = activity.playerView.seekNextView;
        // Measured and laid out by hand at its current size, with the panel's scale set to 1, so
        // the picture shows the grow-in's end state without running the looper.
        seek.measure(View.MeasureSpec.makeMeasureSpec(seek.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(seek.getHeight(), View.MeasureSpec.EXACTLY));
        seek.layout(seek.getLeft(), seek.getTop(), seek.getRight(), seek.getBottom());
        seek.container.setScaleX(1f);
        seek.container.setScaleY(1f);
        Screen.savePng(activity, new java.io.File("target/player-seek.png"));
        Rect seekBox = Home.inWindow(seek);
        // The seek overlay must be shown, have width and lie inside the video.
        assertTrue(seekBox + " " + videoBox, seek.isShown() && videoBox.contains(seekBox) && seekBox.width() > 0);
        for (android.widget.ImageView arrow : new android.widget.ImageView[]{seek.arrow1, seek.arrow2, seek.arrow3}) {
            // Each arrow must have a drawable and height, and lie inside the overlay.
            assertTrue(Home.inWindow(arrow).toString(), arrow.getDrawable() != null && seekBox.contains(Home.inWindow(arrow)) && arrow.getHeight() > 0);
        }
        assertEquals("10 sec", seek.timeText.getText().toString());
        // The text must be at least as wide as its paint measures "10 sec", so the words are not
        // clipped.
        assertTrue(Home.inWindow(seek.timeText).toString(), seekBox.contains(Home.inWindow(seek.timeText)) && seek.timeText.getHeight() > 0
                && seek.timeText.getWidth() >= seek.timeText.getPaint().measureText("10 sec"));
        // A tap on full screen asks for landscape and gives the player the window; a tap on back closes the player.
        PlaylistDetailActivityTest.click(activity.controller.screenSizeButton);
        // The full screen tap sets fullScreen and asks for sensor landscape.
        assertTrue(activity.fullScreen && activity.getRequestedOrientation() == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        Screen.savePng(activity, new java.io.File("target/player-full.png"));
        Rect fullBox = Home.inWindow(activity.playerView);
        // Both controls must still fit inside the full-screen video's rectangle.
        assertDrawnIn(activity.findViewById(R.id.video_controller_change_screen_size), fullBox);
        android.widget.ImageView back = activity.findViewById(R.id.video_controller_back);
        assertDrawnIn(back, fullBox);
        PlaylistDetailActivityTest.click(back);
        // A tap on back must finish the player.
        assertTrue(activity.isFinishing());
        // The controller's permission overlay, which only its binding fills and shows, draws nothing over the video;
        // shown with words, its parts each take their own place.
        ViewGroup permission = activity.controller.findViewWithTag("layout/layout_player_permission_0");
        // The permission overlay is hidden, then forced visible so it can be measured.
        assertFalse(permission.isShown());
        permission.setVisibility(View.VISIBLE);
        java.util.List<View> parts = new java.util.ArrayList<>();
        // Walks the overlay's tree with a stack. A group with children pushes its children; any
        // other view, a leaf or an empty group, is collected. Text views are given sample words so
        // they take a size.
        java.util.ArrayDeque<View> open = new java.util.ArrayDeque<>(java.util.List.of(permission));
        while (!open.isEmpty()) {
            View v = open.pop();
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) open.push(((ViewGroup) v).getChildAt(i));
            } else {
                if (v instanceof TextView) ((TextView) v).setText("Watch with a ticket");
                parts.add(v);
            }
        }
        // Measured at the portrait video's width taken earlier, with unbounded height, then laid
        // out at the origin.
        permission.measure(View.MeasureSpec.makeMeasureSpec(video.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        permission.layout(0, 0, permission.getMeasuredWidth(), permission.getMeasuredHeight());
        java.util.List<Rect> boxes = new java.util.ArrayList<>();
        for (View v : parts) {
            Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
            // Each part's box is moved up through its parents' offsets into the overlay's
            // coordinates; a part at (10, 5) inside a group at (0, 40) lands at (10, 45).
            for (View p = v; p != permission; p = (View) p.getParent()) r.offset(p.getLeft(), p.getTop());
            // Empty boxes, from gone or zero-size parts, are skipped; every other box must not
            // meet any earlier one.
            if (!r.isEmpty()) {
                for (Rect other : boxes) assertFalse(r + " " + other, Rect.intersects(r, other));
                boxes.add(r);
            }
        }
        // At least four parts must take space.
        assertTrue(boxes.toString(), boxes.size() >= 4);
    }
}
