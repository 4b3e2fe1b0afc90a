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
    public void yellListWithoutPointsAsksToBuyPoints() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive();
        StartApp.api.answer("GET", "/v4/billing/products/android", "[]");
        StartApp.api.answer("GET", "/external/api/v5/yell-products", json("yell_products.json"));
        activity.settingsButton.performClick();
        Screen.settle();

        YellListFragment list = (YellListFragment) activity.getKeyboardArea().getChildFragmentManager()
                .findFragmentByTag("yell_selector_tab").getChildFragmentManager().findFragmentByTag("YELL_LIST_FRAGMENT");
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 800);
        assertEquals("[      10,       100,       60,       500]", Screen.describe(rows).toString());
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/yell-products") && r.query.contains("user_ids=ch_mira")));

        clickableIn(rows.getChildAt(0)).performClick();
        Screen.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.message_confirm_no_point),
                String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText()));
        assertFalse(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r -> r.path.contains("yell-logs")));
    }
}
