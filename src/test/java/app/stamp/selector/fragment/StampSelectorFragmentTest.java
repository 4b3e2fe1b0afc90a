/*
 * Checks the stamp selector opened from the player's control button. It must request the viewer's
 * stamp groups for the movie's channel and show the first group's stamps in a child list fragment
 * tagged by group id. Its bar and list must lie inside the window, and its group information sheet
 * must lay out its header. openStamps stores the premium flag before opening the live movie, so
 * the two sending tests differ only in that flag. A premium viewer's tap posts a chat carrying the
 * stamp's id, and a plain viewer's tap posts nothing.
 */
package app.stamp.selector.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.content.SharedPreferences;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.json;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static app.video.info.VideoInfoFragmentTest.clickableIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StampSelectorFragmentTest {

    /**
     * D4: the stamp button opens the stamp selector, which loads the viewer's stamp groups for the
     * movie's channel and opens the first group's stamps.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void stampButtonOpensTheChannelStampGroups() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive();
        // These answers are registered after openLive but before the click, because the selector
        // asks for the groups and stamps only when it opens.
        StartApp.api.answer("GET", "/api/v5/users/me/stamp-groups", json("stamp_groups.json"));
        StartApp.api.answer("GET", "/external/api/v5/stamp-groups/31/stamps", json("stamps.json"));
        activity.controlButton.performClick();
        Screen.settle();

        String sent = StartApp.api.requests().toString();
        // The groups request must carry is_display=true and the movie's channel in user_ids, in
        // that order.
        assertTrue(sent, sent.contains("GET /api/v5/users/me/stamp-groups?is_display=true&user_ids=ch_mira"));
        assertTrue(sent, sent.contains("GET /external/api/v5/stamp-groups/31/stamps"));
        // The selector is a child of the keyboard area's fragment manager, and each group's list
        // is a child of the selector, tagged STAMP_LIST_ followed by the group id.
        StampSelectorFragment selector = (StampSelectorFragment) activity.getKeyboardArea()
                .getChildFragmentManager().findFragmentByTag("stamp_selector_tab");
        assertTrue(selector.getChildFragmentManager().findFragmentByTag("STAMP_LIST_31") != null);
        Screen.savePng(activity, new java.io.File("target/stamp-selector.png"));
        // the bar (history, then the group tabs) tops the panel, within the window even where the panel (the
        // keyboard's height) reaches below a short window's edge; the group's stamps fill the panel below it
        RecyclerView stamps = selector.getChildFragmentManager().findFragmentByTag("STAMP_LIST_31").getView().findViewById(R.id.recyclerView);
        RecyclerView groups = selector.getBinding().recyclerView;
        // Home.inWindow gives each box in window coordinates, so views with different parents can
        // be compared directly.
        Rect list = Home.inWindow(stamps), tabs = Home.inWindow(groups), history = Home.inWindow(selector.getBinding().headerContainer.getRoot());
        // The tab bar must end above the stamp list and within the decor view's height even when
        // the panel is taller than the window. History must sit left of the tabs, and the first
        // tab must have height.
        assertTrue(list + " " + history + " " + tabs, stamps.getChildCount() > 0 && list.height() > 0 && !tabs.isEmpty() && !history.isEmpty()
                && tabs.bottom <= list.top && tabs.bottom <= activity.getWindow().getDecorView().getHeight() && history.right <= tabs.left && groups.getChildCount() > 0 && groups.getChildAt(0).getHeight() > 0);

        // a stamp's group information sheet: the toolbar on top, the group's header below it, its texts apart
        StartApp.api.answer("GET", "/external/api/v5/stamp-groups/31", "{\"id\":31,\"title\":\"Pass stamps\",\"description\":\"Stamps of the pass\","
                + "\"copyright\":\"Mira\",\"thumbnail_url\":\"https://img.example/sg31.png\",\"is_new\":false,\"is_display\":true}");
        // Opens the information sheet for group 31 by id; it appears as a dialog fragment tagged
        // stamp_group_info.
        VideoPlayerActivity.openStampGroup(activity, 31L);
        Screen.settle();
        androidx.fragment.app.DialogFragment info = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("stamp_group_info");
        // The sheet's binding, and the header's binding below, are read from each view's
        // dataBinding tag, not from the fragment.
        app.ui.binding3.ToolbarRecyclerBindingBase sheet = (app.ui.binding3.ToolbarRecyclerBindingBase) info.getView().getTag(R.id.dataBinding);
        View infoRoot = info.getDialog().getWindow().getDecorView();
        Screen.savePng(infoRoot, new java.io.File("target/stamp-group-info.png"));
        app.ui.binding3.StampGroupDetailDataBinding header = (app.ui.binding3.StampGroupDetailDataBinding) sheet.recyclerView.getChildAt(0).getTag(R.id.dataBinding);
        Rect toolbar = Home.inWindow(sheet.toolbar), icon = Home.inWindow(header.icon), title = Home.inWindow(header.linkText), copyright = Home.inWindow(header.titleText),
                description = Home.inWindow(header.infoText);
        assertTrue(toolbar + " " + icon + " " + title + " " + copyright + " " + description, Screen.texts(infoRoot).contains("Pass stamps")
                && icon.top >= toolbar.bottom && title.left >= icon.right && copyright.top >= title.bottom && description.top >= Math.max(icon.bottom, copyright.bottom));
    }

    /** Opens the stamp selector on the live movie, signed in as a premium viewer or not, and returns the first group's laid-out stamps. */
    static RecyclerView openStamps(boolean premium) throws Exception {
        signIn();
        // The premium flag as the app stores it for a premium member; the group's plain stamps need premium.
        KoinJavaComponent.get(SharedPreferences.class).edit().putBoolean("pref_is_premium", premium).commit();
        VideoPlayerActivity activity = openLive();
        StartApp.api.answer("GET", "/api/v5/users/me/stamp-groups", json("stamp_groups.json"));
        StartApp.api.answer("GET", "/external/api/v5/stamp-groups/31/stamps", json("stamps.json"));
        activity.controlButton.performClick();
        Screen.settle();

        Fragment list = activity.getKeyboardArea().getChildFragmentManager().findFragmentByTag("stamp_selector_tab")
                .getChildFragmentManager().findFragmentByTag("STAMP_LIST_31");
        RecyclerView stamps = list.getView().findViewById(R.id.recyclerView);
        // An exact 320 by 800 pixel measure and layout makes the list bind its rows into child
        // views; two children means both of the group's stamps were bound.
        stamps.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        stamps.layout(0, 0, 320, 800);
        assertEquals(2, stamps.getChildCount());
        return stamps;
    }

    /**
     * True when any POST to this movie's chats path was recorded, whatever its body.
     */
    static boolean chatPosted() {
        return StartApp.api.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.endsWith("/movies/lv7k2x/chats"));
    }

    /**
     * D4: a premium viewer picks the group's second stamp, which is sent to the movie's chat as a
     * stamp post.
     */
    @Test
    public void sendAStampFromTheSelector() throws Exception {
        RecyclerView stamps = openStamps(true);
        // Child 1 is the group's second stamp; clickableIn finds the view inside it that takes the
        // tap.
        clickableIn(stamps.getChildAt(1)).performClick();
        Screen.settle();

        StandInServer.Request post = StartApp.api.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.endsWith("/movies/lv7k2x/chats")).findFirst().orElseThrow();
        // stamp_id=3102 is the second stamp's id in the served stamps, so the post is expected to
        // carry it.
        assertTrue(post.body, post.body.contains("stamp_id=3102"));
    }

    /** The group's plain stamps stay locked for a viewer without premium: a tap sends nothing. */
    @Test
    public void plainStampsNeedPremium() throws Exception {
        RecyclerView stamps = openStamps(false);
        clickableIn(stamps.getChildAt(1)).performClick();
        Screen.settle();
        // A locked stamp must not reach the chat at all, so no chat POST may be recorded.
        assertFalse(StartApp.api.requests().toString(), chatPosted());
    }
}
