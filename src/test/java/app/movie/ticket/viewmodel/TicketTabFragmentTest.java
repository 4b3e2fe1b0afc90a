/*
 * Checks the extra last tab that the video player adds when the viewer may not watch a
 * members-only live movie. The first test makes the movie pay-per-view with an event and no
 * ticket. It then checks that the last tab is the ticket tab, that its list shows the event, and
 * that its button starts the purchase screen with the event and movie ids. The second test makes
 * the movie belong to a subscription channel the viewer has not joined. It checks that the last
 * tab is the subscribe tab and that its page loads the owner's subscription page in a WebView.
 * Both tests rewrite the shared movie_live.json fixture.
 */
package app.movie.ticket.viewmodel;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.start.Screen;

import static app.video.info.VideoInfoFragmentTest.clickableIn;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.json;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TicketTabFragmentTest {

    /**
     * D17: a pay-per-view movie the viewer holds no ticket for gets a ticket tab showing the event;
     * its button starts the ticket purchase for the event and movie.
     */
    @Test
    public void ticketTabStartsTheTicketPurchase() throws Exception {
        signIn();
        // The fixture is rewritten by replacing its public_type text, which inserts the
        // permissions and ppv_event fields at that spot. If the fixture text differs, replace
        // changes nothing and the movie stays public.
        VideoPlayerActivity activity = openLive(json("movie_live.json").replace("\"public_type\": \"public\"", "\"public_type\": \"member\","
                + " \"permissions\": [{\"ppv_ticket_id\": \"tk1\"}], \"ppv_event\": {\"id\": \"ev77\", \"title\": \"Pass finals\","
                + " \"description\": \"Final night of the pass\", \"owner\": {\"id\": \"ch_mira\", \"recxuser_id\": 501, \"fenronor_user_id\": 501, \"nickname\": \"Mira Sato\","
                + " \"icon_image_url\": \"https://img.stream.example/mira_s.png\"}, \"payable_point_android\": true,"
                + " \"movie_ppv_tickets\": [{\"payable_point_android\": true}]}"));
        // The added tab is the last page. With four pages, for example, last is 3.
        int last = activity.viewPager.getAdapter().getCount() - 1;
        assertEquals(activity.getString(jp.co.bravolix.openrecviewapp.R.string.ticket), String.valueOf(activity.viewPager.getAdapter().getPageTitle(last)));
        activity.viewPager.setCurrentItem(last);
        Screen.settle();

        // The TicketTabFragment lives in the TicketFragment's child manager, not the activity's.
        // orElseThrow fails the test if either fragment is missing.
        Fragment tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.ticket.TicketFragment).findFirst().orElseThrow()
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TicketTabFragment).findFirst().orElseThrow();
        RecyclerView list = (RecyclerView) tab.getView();
        // Measuring and laying out at an exact 320 by 800 makes the RecyclerView bind its rows, so
        // their texts can be read and the first child exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 800);
        String shown = Screen.texts(list).toString();
        assertTrue(shown, shown.contains("Pass finals") && shown.contains(activity.getString(jp.co.bravolix.openrecviewapp.R.string.go_to_purchase_ticket)));
        // Clicks the clickable view inside the first row, which holds the event and its purchase
        // button.
        clickableIn(list.getChildAt(0)).performClick();
        Screen.settle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The purchase screen is matched by class name string, so the test does not depend on that
        // class.
        assertEquals("jp.co.bravolix.openrecviewapp.feature.billing_ppv.ui.WelvaNixActivity", started.getComponent().getClassName());
        // The event id comes from the injected ppv_event and the movie id from the movie_live.json
        // fixture itself.
        assertEquals("ev77", started.getStringExtra("event_id"));
        assertEquals("lv7k2x", started.getStringExtra("movie_id"));
    }

    /**
     * D17, subscription branch: a members-only movie of a subscription channel the viewer has not
     * joined gets a subscribe tab holding the channel owner's subscription page, where the plan is bought.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void subscribeTabOpensTheChannelSubscriptionPage() throws Exception {
        signIn();
        // Products for channel sc9 are answered so the subscription page can list a plan for the
        // channel injected below.
        stubs.start.StartApp.api.answer("GET", "/external/api/v5/subs-channels/sc9/subs-products", "[{\"id\": \"sp1\", \"name\": \"Pit crew\", \"tier\": 1,"
                + " \"googleplay_product_id\": \"pit_crew_1\", \"amount\": 500, \"payable_googleplay\": true}]");
        // An empty permissions list plus a subs_channel with an owner makes the movie one the
        // viewer can only reach by subscribing.
        VideoPlayerActivity activity = openLive(json("movie_live.json").replace("\"public_type\": \"public\"", "\"public_type\": \"member\","
                + " \"permissions\": [], \"subs_channel\": {\"id\": \"sc9\", \"description\": \"Mira's pit crew\", \"payable_android\": true,"
                + " \"owner\": {\"id\": \"ch_mira\", \"recxuser_id\": 501, \"fenronor_user_id\": 501, \"nickname\": \"Mira Sato\", \"icon_image_url\": \"https://img.stream.example/mira_s.png\"}}"));
        int last = activity.viewPager.getAdapter().getCount() - 1;
        assertEquals(activity.getString(jp.co.bravolix.openrecviewapp.R.string.subscribe), String.valueOf(activity.viewPager.getAdapter().getPageTitle(last)));
        // the four tabs' words (Detail, Chat, Recommend, Subscribe) each whole on one line: the tab row scrolls
        Screen.savePng(activity, new java.io.File("target/player-four-tabs.png"));
        // Checks each tab label stays on a single line within the toolbar.
        jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivityTest.tabWordsOnOneLine(activity.toolbar);
        activity.viewPager.setCurrentItem(last);
        Screen.settle();

        // The page is the fragment held in the SubsFragment's own container view, found through
        // its child manager.
        Fragment page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.subs.SubsFragment).findFirst().orElseThrow()
                .getChildFragmentManager().findFragmentById(jp.co.bravolix.openrecviewapp.R.id.fragment_container_view);
        assertTrue(String.valueOf(page), page instanceof app.jalritix.JalriTixFragment);
        android.webkit.WebView web = ((app.jalritix.JalriTixFragment) page).getBinding().webView;
        // The loaded address is built from the owner's id, with the platform, light theme and
        // English language as query parameters.
        assertEquals("https://www.video-site.example/subscription/user/ch_mira/embed?in=android&theme=light&lang=en", shadowOf(web).getLastLoadedUrl());
    }
}
