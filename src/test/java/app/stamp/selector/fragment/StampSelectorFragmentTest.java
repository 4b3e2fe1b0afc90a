package app.stamp.selector.fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.json;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StampSelectorFragmentTest {

    /**
     * D4: the stamp button opens the stamp selector, which loads the viewer's stamp groups for the
     * movie's channel and opens the first group's stamps.
     */
    @Test
    public void stampButtonOpensTheChannelStampGroups() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive();
        StartApp.api.answer("GET", "/api/v5/users/me/stamp-groups", json("stamp_groups.json"));
        StartApp.api.answer("GET", "/external/api/v5/stamp-groups/31/stamps", json("stamps.json"));
        activity.controlButton.performClick();
        Screen.settle();

        String sent = StartApp.api.requests().toString();
        assertTrue(sent, sent.contains("GET /api/v5/users/me/stamp-groups?is_display=true&user_ids=ch_mira"));
        assertTrue(sent, sent.contains("GET /external/api/v5/stamp-groups/31/stamps"));
        StampSelectorFragment selector = (StampSelectorFragment) activity.getKeyboardArea()
                .getChildFragmentManager().findFragmentByTag("stamp_selector_tab");
        assertTrue(selector.getChildFragmentManager().findFragmentByTag("STAMP_LIST_31") != null);
    }
}
