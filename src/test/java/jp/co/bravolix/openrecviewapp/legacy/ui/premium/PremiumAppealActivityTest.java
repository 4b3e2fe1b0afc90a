package jp.co.bravolix.openrecviewapp.legacy.ui.premium;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.premium.PremiumStatus;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.premium_membership.PremiumMembershipActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PremiumAppealActivityTest {

    /** I8: the premium screen checks the status (not premium), loads its appeal page and asks billing for its key; with no key served the flow ends, loading hidden. */
    @Test
    public void showsNotPremiumAndAsksForBillingKey() throws Exception {
        PremiumAppealActivity activity = (PremiumAppealActivity) Fixture.open(PremiumAppealActivity.class, new Intent());
        Screen.settle();
        assertEquals(Fixture.shown(activity), PremiumStatus.Free.INSTANCE, activity.premiumStatus);
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/manage_files/view/premium/v1/json/android_premium_v1.json")));
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/v4/billing/keys/android")));
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    /** I7, I8: the premium screen's toolbar is at the top, its content below it; so is the premium membership screen's
     *  (a member's way in), whose list of rows starts under its toolbar. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void toolbarIsAtTheTop() throws Exception {
        PremiumAppealActivity activity = (PremiumAppealActivity) Fixture.open(PremiumAppealActivity.class, new Intent());
        View toolbar = activity.findViewById(jp.co.bravolix.openrecviewapp.R.id.premium_appeal_toolbar);
        assertEquals(0, toolbar.getTop());
        assertTrue(toolbar.getBottom() <= activity.findViewById(jp.co.bravolix.openrecviewapp.R.id.premium_appeal_container).getTop());

        Activity membership = Fixture.open(PremiumMembershipActivity.class, new Intent());
        toolbar = membership.findViewById(jp.co.bravolix.openrecviewapp.R.id.toolbar);
        View list = membership.findViewById(jp.co.bravolix.openrecviewapp.R.id.recyclerView);
        assertEquals(0, toolbar.getTop());
        assertTrue(toolbar.getBottom() + " " + list.getTop(), toolbar.getHeight() > 0 && toolbar.getBottom() <= list.getTop());
        int[] row = new int[2], below = new int[2];
        Fixture.view(membership, membership.getString(jp.co.bravolix.openrecviewapp.R.string.payment_info)).getLocationInWindow(row);
        toolbar.getLocationInWindow(below);
        assertTrue(row[1] + " " + below[1], row[1] >= below[1] + toolbar.getHeight());
        Screen.savePng(membership, new java.io.File("target/i8-membership.png"));
    }
}
