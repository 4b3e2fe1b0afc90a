package jp.co.bravolix.openrecviewapp.legacy.ui.premium;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.premium.PremiumStatus;
import bill.Fixture;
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

    /** I7: the premium screen's toolbar is at the top, its content below it. */
    @Test
    public void toolbarIsAtTheTop() throws Exception {
        PremiumAppealActivity activity = (PremiumAppealActivity) Fixture.open(PremiumAppealActivity.class, new Intent());
        View toolbar = activity.findViewById(jp.co.bravolix.openrecviewapp.R.id.premium_appeal_toolbar);
        assertEquals(0, toolbar.getTop());
        assertTrue(toolbar.getBottom() <= activity.findViewById(jp.co.bravolix.openrecviewapp.R.id.premium_appeal_container).getTop());
    }
}
