/*
 * Exercises the live player's yell panel under Robolectric, using answers registered on
 * StartApp.api. The tests cover the list when the viewer has no points, a paid yell to a cast
 * member, and the list when the billing products request fails. Each test signs in, registers the
 * billing products and yell-products answers before opening the panel with settingsButton, and
 * then reaches the panel's fragments by tag. They are found through the child manager of the
 * keyboard area's yell_selector_tab fragment. layOut gives a list a fixed 320 by 800 px frame so
 * its rows get sizes, and clickableIn picks the part of a row that takes a tap.
 */
package app.yell.list;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static app.video.info.VideoInfoFragmentTest.clickableIn;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.json;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YellListFragmentTest {

    /**
     * D5: the yell button opens the yell list with the channel's yell products; with no points
     * (unpaid), picking one asks to buy points instead of sending a yell.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void yellListWithoutPointsAsksToBuyPoints() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive();
        StartApp.api.answer("GET", "/v4/billing/products/android", "[]");
        StartApp.api.answer("GET", "/external/api/v5/yell-products", json("yell_products.json"));
        activity.settingsButton.performClick();
        Screen.settle();

        // The yell list sits two fragment managers deep: the keyboard area's manager holds the
        // selector tab, whose child manager holds the list.
        YellListFragment list = (YellListFragment) activity.getKeyboardArea().getChildFragmentManager()
                .findFragmentByTag("yell_selector_tab").getChildFragmentManager().findFragmentByTag("YELL_LIST_FRAGMENT");
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        // Exact 320 by 800 px specs lay the rows out so describe can read each one; layOut below
        // does the same thing.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 800);
        // These exact strings, padding included, are what describe renders for the four rows of
        // products.
        assertEquals("[      10,       100,       60,       500]", Screen.describe(rows).toString());
        // The products request must carry the channel ch_mira in its user_ids query.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/yell-products") && r.query.contains("user_ids=ch_mira")));

        // Picking the first yell with no points shows a confirmation dialog instead of sending a
        // yell.
        clickableIn(rows.getChildAt(0)).performClick();
        Screen.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.message_confirm_no_point),
                String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText()));
        // No request to any yell-logs path may have been made, which shows no yell was sent.
        assertFalse(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r -> r.path.contains("yell-logs")));
        // Charge opens the point charge panel; its close shows an image with a size, and a finger's tap on it closes the panel.
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        // The charge panel is the activity's overlayDialog; its window's decor view holds the
        // close image.
        View panel = activity.overlayDialog.getWindow().getDecorView();
        Screen.savePng(panel, new java.io.File("target/yell-charge.png"));
        android.widget.ImageView close = panel.findViewById(R.id.yell_charge_close);
        android.graphics.Rect box = home.Home.inWindow(close);
        assertTrue(box.toString(), close.isShown() && close.getDrawable() != null && box.width() > 0 && box.height() > 0);
        jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest.click(close);
        // Closing the panel must set overlayDialog back to null, not just hide it.
        assertTrue(activity.overlayDialog == null);
    }

    /**
     * Measures with exact 320 by 800 px specs and lays the list out at the origin, so its rows get
     * sizes the checks can read.
     */
    static void layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 800);
    }

    /**
     * D5: on a movie whose casts can be cheered, the viewer with 1,500 points picks a cast member and
     * the 100-point cheer; the input bar shows the yell, and sending posts it to that member.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void spendPointsOnAYellToACastMember() throws Exception {
        signIn();
        // The balance is 1200 charge points plus 300 free points, which the panel must show as
        // 1,500.
        StartApp.api.answer("GET", "/api/v5/points/me/balance", "{\"status\":0,\"data\":{\"type\":\"point\",\"items\":[{\"charge_points\":1200,\"free_points\":300}]}}");
        StartApp.api.answer("GET", "/v4/billing/products/android", "[]");
        StartApp.api.answer("GET", "/external/api/v5/yell-products", json("yell_products.json"));
        // The home screen fetches the balance when the app starts.
        jp.co.bravolix.openrecviewapp.legacy.network.api.PointApi.fetch(org.robolectric.RuntimeEnvironment.getApplication());
        // Settles so the balance fetch has finished before the player opens.
        Screen.settle();
        // Adds the yell and cast-yell flags and a one-member cast, ch_ren, by splicing them in
        // just before the title key.
        VideoPlayerActivity activity = openLive(json("movie_live.json").replaceFirst("\"title\":", "\"enabled_yell\": true, \"enabled_cast_yell\": true,"
                + " \"casts\": [{\"id\": \"ch_ren\", \"recxuser_id\": 502, \"fenronor_user_id\": 502, \"nickname\": \"Ren Aoki\", \"icon_image_url\": \"https://img.stream.example/ren_s.png\"}], \"title\":"));
        activity.settingsButton.performClick();
        Screen.settle();

        androidx.fragment.app.FragmentManager selector = activity.getKeyboardArea().getChildFragmentManager()
                .findFragmentByTag("yell_selector_tab").getChildFragmentManager();
        // The member selector is a sibling of the yell list, in the same child manager.
        RecyclerView members = selector.findFragmentByTag("YELL_MEMBER_SELECTOR_FRAGMENT").getView().findViewById(R.id.recyclerView);
        layOut(members);
        assertTrue(Screen.texts(members).toString(), Screen.texts(members).toString().contains("Ren Aoki"));
        // Picks the only cast member, which the yell post must later address.
        clickableIn(members.getChildAt(0)).performClick();
        Screen.settle();
        View list = selector.findFragmentByTag("YELL_LIST_FRAGMENT").getView();
        RecyclerView yells = list.findViewById(R.id.recyclerView);
        // The panel's point bar, in the window: the point icon with an image and a size just before the viewer's points;
        // each yell's price with its icon.
        Screen.savePng(activity, new java.io.File("target/yell-list.png"));
        android.widget.ImageView icon = list.findViewById(R.id.purchase_container).findViewById(R.id.point_icon);
        // The label is R.string.my_point, then a fullwidth colon (U+FF1A), then 1,500, which is
        // 1200 + 300 written with a thousands separator.
        android.graphics.Rect iconBox = home.Home.inWindow(icon), pointsBox = home.Home.inWindow(home.Home.withText(list, activity.getString(R.string.my_point) + "\uff1a1,500"));
        // The icon must end left of the points text and overlap it vertically, and the text must
        // lie within the window's height.
        assertTrue(iconBox + " " + pointsBox, icon.isShown() && icon.getDrawable() != null && iconBox.width() > 0 && iconBox.height() > 0
                && iconBox.right <= pointsBox.left && iconBox.top < pointsBox.bottom && pointsBox.top < iconBox.bottom
                && pointsBox.bottom <= activity.getWindow().getDecorView().getHeight());
        layOut(yells);
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).toString().contains("1,500"));
        android.widget.ImageView priceIcon = yells.getChildAt(0).findViewById(R.id.point_icon);
        assertTrue(priceIcon.getWidth() + "x" + priceIcon.getHeight(), priceIcon.isShown() && priceIcon.getDrawable() != null && priceIcon.getWidth() > 0 && priceIcon.getHeight() > 0);
        // Picks the first yell in the list.
        clickableIn(yells.getChildAt(0)).performClick();
        Screen.settle();

        // The input bar must read the yell amount 10, then its 100-point cost in parentheses,
        // using the app's own strings.
        assertEquals("10" + activity.getString(R.string.yell) + " (100" + activity.getString(R.string.consume_point) + ")",
                String.valueOf(activity.yellText.getText()));
        activity.inputText.setText("Go Ren");
        // searchButton sends the typed message together with the picked yell.
        activity.searchButton.performClick();
        Screen.settle();
        StandInServer.Request post = StartApp.api.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.endsWith("/movies/lv7k2x/chats")).findFirst().orElseThrow();
        // The form body must carry yell 501, recipient ch_ren and the message with its space
        // encoded as %20.
        assertTrue(post.body, post.body.contains("yell_id=501") && post.body.contains("to_user_id=ch_ren") && post.body.contains("message=Go%20Ren"));
    }

    /**
     * When the point-receipt check meets a server error whose body has no status, the yell list
     * still opens with the channel's yell products.
     */
    @Test
    public void yellListOpensWhenTheReceiptCheckFails() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive();
        // The billing products request fails with status 503, and its body has no status field.
        StartApp.api.answer("GET", "/v4/billing/products/android", 503, "{\"error_message\": \"Under maintenance\"}");
        StartApp.api.answer("GET", "/external/api/v5/yell-products", json("yell_products.json"));
        activity.settingsButton.performClick();
        Screen.settle();

        RecyclerView rows = activity.getKeyboardArea().getChildFragmentManager().findFragmentByTag("yell_selector_tab")
                .getChildFragmentManager().findFragmentByTag("YELL_LIST_FRAGMENT").getView().findViewById(R.id.recyclerView);
        layOut(rows);
        // The list must show the same four rows as in the test where the billing products request
        // succeeds.
        assertEquals("[      10,       100,       60,       500]", Screen.describe(rows).toString());
    }
}
