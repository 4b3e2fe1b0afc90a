/*
 * Opens the subscription screen of one channel over a scripted plan list and checks both its data
 * and its drawing. The first test reads the plans back through the fragment's view model. The
 * second checks where the error and Redo sit, then sets a confirm event by hand to raise the plan
 * dialog and checks its buttons and links. It then samples a pixel of the dialog's rendering and
 * taps OK to see that no billing flow or membership request follows. PLANS, OWNER and CHANNEL are
 * shared, so both tests request the same channel's products.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.channel.model.Channel;
import app.domain.resource.ImageUrl;
import app.feed.subs.SubsProductsWatchUseCase;
import app.jalritix.JalriTixFragment;
import app.subscription.SubsChannel;
import bill.Fixture;
import billing.subs.confirm.ui.SubsConfirmViewData;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JalriTixActivityTest {

    /**
     * One plan of tier 1 priced 500 and payable through the store. It carries both a plan id and a
     * store product id, so lookups by either can be checked.
     */
    private static final String PLANS = "[{\"id\":\"plan-1\",\"tier\":1,\"name\":\"Gold plan\",\"googleplay_product_id\":\"gold_monthly\",\"amount\":500,\"payable_googleplay\":true}]";
    /**
     * The channel owner, with empty image URLs and zero stats; the confirm dialog is built from it
     * below.
     */
    private static final Channel OWNER = new Channel("owner1", null, 1L, 1L, "Owner", new ImageUrl("", ""), "", "", false, false, false, false,
            new Channel.Stats(0L, null, 0L, 0L));
    /**
     * Its id, ch1, fixes the products path that the tests script and check.
     */
    private static final SubsChannel CHANNEL = new SubsChannel("ch1", null, null, null, null, null, OWNER, true);

    /** I5: the subscription screen of a channel loads the plans the stand-in serves; billing answers unpaid, so none is held. */
    @Test
    public void loadsChannelPlans() throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/external/api/v5/subs-channels/ch1/subs-products", PLANS);
        FragmentActivity activity = (FragmentActivity) Fixture.open(JalriTixActivity.class,
                new Intent().putExtra("extra_subs_channel", CHANNEL));
        Screen.settle();
        JalriTixFragment fragment = (JalriTixFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        SubsProductsWatchUseCase<?> plans = fragment.getViewModel$openrecviewapp().getProductRepository$openrecviewapp();
        // findById looks up by plan id and findByName by store product id, so gold_monthly maps
        // back to plan-1.
        assertEquals(StartApp.api.requests().toString(), "Gold plan", plans.findById("plan-1").getName());
        assertEquals("plan-1", plans.findByName("gold_monthly").getId());
        // No plan is held, so there is no default.
        assertNull(plans.getDefault());
        // The plan request must name the Android platform in its query.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/subs-channels/ch1/subs-products") && String.valueOf(r.query).contains("platform=ANDROID")));
    }

    /** I5: with the store's billing unset here the page shows its error and Redo under the toolbar; the plan's confirm
     *  dialog (opened as the page's plan choice opens it) shows OK within it, Cancel, and the popular live and archive
     *  links with a size, and OK ends unpaid: no billing flow, no membership sent. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageErrorAndConfirmDialogShowAndEndUnpaid() throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/external/api/v5/subs-channels/ch1/subs-products", PLANS);
        FragmentActivity activity = (FragmentActivity) Fixture.open(JalriTixActivity.class, new Intent().putExtra("extra_subs_channel", CHANNEL));
        int[] at = new int[2];
        Fixture.view(activity, "Redo").getLocationInWindow(at);
        // Redo's top must lie below the window's top edge and within the decor height.
        assertTrue(at[1] + "", at[1] > 0 && at[1] < activity.getWindow().getDecorView().getHeight());
        JalriTixFragment fragment = (JalriTixFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        JalriTixViewModel model = fragment.getViewModel$openrecviewapp();
        // Sets the confirm event that the plan choice would set, with the owner, a price label and
        // the plan found by id.
        model.getConfirmEvent().setValue(new SubsConfirmViewData(OWNER, "500 yen", model.getProductRepository$openrecviewapp().findById("plan-1"), null));
        Screen.settle();
        // The confirm dialog is a child fragment tagged with the fragment's class name; its
        // window's decor view is searched below.
        View dialog = ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("JalriTixFragment")).requireDialog().getWindow().getDecorView();
        View ok = Fixture.view(dialog, "OK");
        ok.getLocationInWindow(at);
        // OK's bottom edge must lie within the dialog's height, so the button is not cut off.
        assertTrue(at[1] + "", at[1] + ok.getHeight() <= dialog.getHeight());
        // Called only for its check: view throws when Cancel is missing.
        Fixture.view(dialog, "Cancel");
        for (int link : new int[]{R.string.popular_live, R.string.popular_archive}) {
            View shown = Fixture.view(dialog, activity.getString(link));
            assertTrue(shown.getWidth() + "x" + shown.getHeight(), shown.getWidth() > 0 && shown.getHeight() > 0);
        }
        // drawn on its own card, not straight over the page behind: left of the words, in the padding, the card shows
        Screen.savePng(activity, new java.io.File("target/i5-page.png"));
        Screen.savePng(dialog, new java.io.File("target/i5-confirm.png"));
        // Reads the saved rendering back so its pixels can be sampled.
        byte[] png = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("target/i5-confirm.png"));
        android.graphics.Bitmap drawn = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
        ok.getLocationInWindow(at);
        // x is 4dp in pixels, inside the card's padding to the left of the words. At OK's top row
        // that pixel must be fully opaque, showing the card rather than the page behind it.
        int x = (int) (4 * activity.getResources().getDisplayMetrics().density);
        assertEquals("the card behind the words", 255, android.graphics.Color.alpha(drawn.getPixel(x, at[1])));
        Fixture.tap(ok);
        // After OK, no billing flow parameters are set and no request path contains "memberships".
        assertNull(model.getBillingFlowParams().getValue());
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().noneMatch(r -> r.path.contains("memberships")));
    }
}
