/*
 * Checks that a members-only movie's player adds a Subscribe tab as its last page. Showing that
 * tab must load the channel's subscription products into the subscription page. Because the viewer
 * holds no membership, no default product is chosen. Every answer is registered before the
 * activity opens, since the player may request the movie, its detail, the products and the
 * membership as soon as it starts or shows the tab.
 */
package app.subs;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.jalritix.JalriTixFragment;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.json;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubsFragmentTest {

    /** I9: a members-only movie's player has a Subscribe tab; it shows the channel's subscription page with the plans served (none held). */
    @Test
    public void playerShowsChannelPlans() throws Exception {
        signIn();
        // Only the movie's id is set on the Movie built below; everything else the player shows
        // comes from these answers.
        StartApp.api.answer("GET", "/external/api/v5/movies/ar5q1z", Fixture.json("billing/movie_subs.json"));
        StartApp.api.answer("GET", "/api/v5/movies/ar5q1z/detail", json("movie_archive_detail.json"));
        StartApp.api.answer("GET", "/external/api/v5/subs-channels/ch1/subs-products",
                "[{\"id\":\"plan-1\",\"tier\":1,\"name\":\"Gold plan\",\"googleplay_product_id\":\"gold_monthly\",\"amount\":500,\"payable_googleplay\":true}]");
        // the viewer holds no membership of the channel
        StartApp.api.answer("GET", "/api/v5/users/me/memberships/ch_mira", Fixture.json("billing/empty.json"));
        Application app = RuntimeEnvironment.getApplication();
        Movie movie = new Movie();
        movie.setIdentifyId("ar5q1z");
        VideoPlayerActivity activity = (VideoPlayerActivity) Screen.open(app, new VideoPlayerActivity.Params(movie).createIntent(app));
        // The Subscribe tab is expected last, so its index is the page count minus one.
        int subs = activity.viewPager.getAdapter().getCount() - 1;
        assertEquals("Subscribe", activity.viewPager.getAdapter().getPageTitle(subs).toString());
        activity.viewPager.setCurrentItem(subs);
        Screen.settle();

        SubsFragment tab = (SubsFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubsFragment).findFirst().orElseThrow(() -> new AssertionError(StartApp.api.requests().toString()));
        JalriTixFragment page = (JalriTixFragment) tab.getChildFragmentManager().findFragmentById(R.id.fragment_container_view);
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/subs-channels/ch1/subs-products")));
        // Java sees Kotlin internal members under names ending in $ and the module name;
        // findById("plan-1") must return the served Gold plan.
        assertEquals("Gold plan", page.getViewModel$openrecviewapp().getProductRepository$openrecviewapp().findById("plan-1").getName());
        // No default product exists because the membership answer holds nothing for this channel.
        assertNull(page.getViewModel$openrecviewapp().getProductRepository$openrecviewapp().getDefault());
    }
}
