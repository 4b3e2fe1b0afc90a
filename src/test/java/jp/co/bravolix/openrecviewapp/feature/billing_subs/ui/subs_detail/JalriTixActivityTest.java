package jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.FragmentActivity;

import app.channel.model.Channel;
import app.domain.resource.ImageUrl;
import app.feed.subs.SubsProductsWatchUseCase;
import app.jalritix.JalriTixFragment;
import app.subscription.SubsChannel;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JalriTixActivityTest {

    /** I5: the subscription screen of a channel loads the plans the stand-in serves; billing answers unpaid, so none is held. */
    @Test
    public void loadsChannelPlans() throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/external/api/v5/subs-channels/ch1/subs-products",
                "[{\"id\":\"plan-1\",\"tier\":1,\"name\":\"Gold plan\",\"googleplay_product_id\":\"gold_monthly\",\"amount\":500,\"payable_googleplay\":true}]");
        Channel owner = new Channel("owner1", null, 1L, 1L, "Owner", new ImageUrl("", ""), "", "", false, false, false, false,
                new Channel.Stats(0L, null, 0L, 0L));
        SubsChannel channel = new SubsChannel("ch1", null, null, null, null, null, owner, true);
        FragmentActivity activity = (FragmentActivity) Fixture.open(JalriTixActivity.class,
                new Intent().putExtra("extra_subs_channel", channel));
        Screen.settle();
        JalriTixFragment fragment = (JalriTixFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        SubsProductsWatchUseCase<?> plans = fragment.getViewModel$openrecviewapp().getProductRepository$openrecviewapp();
        assertEquals(StartApp.api.requests().toString(), "Gold plan", plans.findById("plan-1").getName());
        assertEquals("plan-1", plans.findByName("gold_monthly").getId());
        assertNull(plans.getDefault());
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/subs-channels/ch1/subs-products") && String.valueOf(r.query).contains("platform=ANDROID")));
    }
}
