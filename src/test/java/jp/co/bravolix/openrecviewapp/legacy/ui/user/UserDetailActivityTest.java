/*
 * Tests the channel page, opened with a User extra or from a site link, against canned
 * mypage_other, follow and playlist answers. It checks the channel shown, the request each tab
 * sends, following and unfollowing with the bell beside the button, and the bell's notification
 * toggle. It also checks the header's layout. json reads fixtures under /chan, open signs in and
 * opens the page on a given tab, and at, find and tabWordsOnOneLine are the lookup and geometry
 * helpers the checks share.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.endpoints.VideoPrefs;
import app.playlist2.PlaylistSummary;
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    /**
     * Reads a classpath fixture under /chan as UTF-8; an absent resource leaves the stream null,
     * and readAllBytes then throws NullPointerException.
     */
    static String json(String name) throws IOException {
        try (InputStream in = UserDetailActivityTest.class.getResourceAsStream("/chan/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** E1: the channel page shows the channel from the stand-in, its capture tab asks for the captures; follow and unfollow are sent and shown at once, the bell with them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void channelPageShowsTheChannelAndFollowsIt() throws Exception {
        // A saved session and an answered session POST make the page act as signed in, so the
        // follow requests below are sent.
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("GET", "/api/v3/mypage_other", json("channel.json"));
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        // Follow is answered with the channel's item and unfollow with status 0, so both taps
        // below succeed.
        StartApp.api.answer("POST", "/api/v5/users/me/follows/chan7", "{\"status\": 0, \"data\": {\"type\": \"item\", \"items\": [{\"id\": \"chan7\", \"recxuser_id\": 7, \"fenronor_user_id\": 7}]}}");
        StartApp.api.answer("DELETE", "/api/v5/users/me/follows/chan7", "{\"status\": 0}");
        Application app = RuntimeEnvironment.getApplication();
        User channel = new User();
        channel.setUserId(7L);
        channel.setIdentifyId("chan7");
        // The User extra carries only id 7 and identify id chan7, so the name shown must come from
        // the mypage_other answer; extra_tab_select 2 opens the captures tab.
        UserDetailActivity activity = (UserDetailActivity) Screen.open(app,
                new Intent(app, UserDetailActivity.class).putExtra("extra_user", channel).putExtra("extra_tab_select", 2));

        List<String> shown = Screen.texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Channel Seven"));
        // The captures tab asks capture-ranks with the channel's identify id sent as channel_id.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/capture-ranks") && r.query.contains("channel_id=chan7")));

        // On a channel not yet followed, the first tap on the status button follows it.
        activity.findViewById(R.id.user_detail_collapsing_toolbar_layout_status).performClick();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.method.equals("POST") && r.path.equals("/api/v5/users/me/follows/chan7")));
        // After the POST, the button's label must read "Is follow".
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).toString(), Screen.texts(activity.getWindow().getDecorView()).contains("Is follow"));
        Screen.savePng(activity, new java.io.File("target/chan-page.png"));
        // readable: the word on the follow button, the bell shown beside it, share and menu with their words, the tabs under the header
        Rect status = at(activity, R.id.user_detail_collapsing_toolbar_layout_status), bell = at(activity, R.id.user_detail_collapsing_toolbar_follow_notified);
        // The bell must be shown, have width and sit at or right of the status button's right
        // edge.
        ImageView bellView = activity.findViewById(R.id.user_detail_collapsing_toolbar_follow_notified);
        // A drawable whose getCurrent differs from itself is a container showing one of its
        // children, which the bell's icon must be.
        assertTrue(bell + " " + status, status.contains(at(activity, R.id.user_detail_collapsing_toolbar_text_status)) && bellView.isShown()
                && bell.width() > 0 && bell.left >= status.right && bellView.getDrawable().getCurrent() != bellView.getDrawable());
        // Share and option each carry words and take width.
        for (int id : new int[] {R.id.user_detail_collapsing_toolbar_icon_share, R.id.user_detail_collapsing_toolbar_icon_option}) {
            assertTrue(((TextView) activity.findViewById(id)).getText().length() > 0 && at(activity, id).width() > 0);
        }
        // The tab strip starts at or below the status button's bottom.
        assertTrue(at(activity, R.id.user_detail_tab_layout).top >= status.bottom);
        tabWordsOnOneLine(activity.findViewById(R.id.user_detail_tab_layout));

        // On a followed channel the tap opens a confirmation dialog; its positive button sends the
        // DELETE answered above.
        activity.findViewById(R.id.user_detail_collapsing_toolbar_layout_status).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        // Once unfollowed, the label goes back to "Follow".
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).toString(), Screen.texts(activity.getWindow().getDecorView()).contains("Follow"));
    }

    /** Each tab of {@code tabs} shows its word whole, on one line. */
    public static void tabWordsOnOneLine(com.google.android.material.tabs.TabLayout tabs) {
        // For each tab, the TextView that home.Home.find returns under the tab's view must have a
        // layout, exactly one line and no characters ellipsized in that line.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView word = home.Home.find(tabs.getTabAt(i).view, TextView.class);
            android.text.Layout line = word.getLayout();
            assertTrue(word.getText() + "", line != null && line.getLineCount() == 1 && line.getEllipsisCount(0) == 0);
        }
    }

    /** A2: signed out, a site link to a user opens that channel's page (mypage_other), not one's own page. */
    @Test
    public void signedOutSiteUserLinkOpensTheChannel() throws Exception {
        // No session is saved in this test, so the link is opened signed out.
        StartApp.api.answer("GET", "/api/v3/mypage_other", json("channel.json"));
        Application app = RuntimeEnvironment.getApplication();
        // A VIEW intent for a user link on the site; Screen.open returns the activity it leads to.
        android.app.Activity shown = Screen.open(app, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.fenronor.tv/user/chan7")));
        assertTrue(String.valueOf(shown), shown instanceof UserDetailActivity);
        // The link's last path segment, chan7, must be sent to mypage_other as identify_id.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/api/v3/mypage_other") && r.query.contains("identify_id=chan7")));
        List<String> texts = Screen.texts(shown.getWindow().getDecorView());
        // "Profile setting" in the window would mean one's own page was shown.
        assertTrue(texts.toString(), texts.contains("Channel Seven") && !texts.contains("Profile setting"));
    }

    /**
     * Shared setup: signs in, answers mypage_other with the given fixture and the session POST,
     * and opens the page for chan7 on tab; follow answers are left to each test.
     */
    static UserDetailActivity open(String fixture, int tab) throws Exception {
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("GET", "/api/v3/mypage_other", json(fixture));
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        Application app = RuntimeEnvironment.getApplication();
        User channel = new User();
        channel.setUserId(7L);
        channel.setIdentifyId("chan7");
        return (UserDetailActivity) Screen.open(app,
                new Intent(app, UserDetailActivity.class).putExtra("extra_user", channel).putExtra("extra_tab_select", tab));
    }

    // a phone's height, so the tab pages get room under the channel header
    @Config(qualifiers = "h800dp")
    /** E1: the playlist tab asks for the channel's movie and capture playlists, lists them, and a tap opens the playlist. */
    @Test
    public void playlistTabListsThePlaylistsAndOpensOne() throws Exception {
        // Both playlist types are answered with the same fixture.
        StartApp.api.answer("GET", "/external/api/v5/playlists", json("playlists.json"));
        UserDetailActivity activity = open("channel.json", 3);

        // The query must equal this string exactly, parameters in this order, with page 1, once
        // for movie and once for capture.
        for (String type : new String[] {"movie", "capture"}) {
            assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/external/api/v5/playlists")
                    && r.query.equals("create_user_id=chan7&playlist_type=" + type + "&page=1")));
        }
        // find matches the title exactly; the loop below climbs from it to the nearest clickable
        // ancestor, the cell.
        View cell = find(activity.getWindow().getDecorView(), "Best runs");
        while (!cell.isClickable()) cell = (View) cell.getParent();
        cell.performClick();
        // Robolectric records the started intent on the application instead of opening it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlaylistDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id comes from the PlaylistSummary extra built from playlists.json.
        assertEquals("p1", ((PlaylistSummary) next.getSerializableExtra("playlist_summary")).getId());
    }

    /** E1: on a followed channel the bell shows the server's notification setting and a tap sends the other one. */
    @Test
    public void bellOfAFollowedChannelTogglesItsNotification() throws Exception {
        // The follow state is answered as a one-item array with push_enabled true, which the bell
        // must show as notified.
        StartApp.api.answer("GET", "/api/v5/users/me/follows/chan7", "[{\"push_enabled\": true}]");
        UserDetailActivity activity = open("channel_followed.json", 0);
        View bell = activity.findViewById(R.id.user_detail_collapsing_toolbar_follow_notified);
        assertTrue(bell.getVisibility() == View.VISIBLE && activity.isFollowNotified);

        // A tap must send the opposite setting: a request other than GET to the follow path, with
        // is_notified false.
        bell.performClick();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r -> !r.method.equals("GET")
                && r.path.equals("/api/v5/users/me/follows/chan7") && r.body.contains("\"is_notified\":false")));
    }

    /** Where {@code id} is drawn in the window. */
    static Rect at(android.app.Activity activity, int id) {
        // The view's rectangle in window coordinates, as home.Home.inWindow gives it.
        return home.Home.inWindow(activity.findViewById(id));
    }

    /**
     * Searches depth first in child order for a TextView whose text equals text exactly
     * (contentEquals compares characters, so styled text counts) and returns null when none does.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
