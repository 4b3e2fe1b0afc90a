/*
 * Walks the join flow on PremiumAppealActivity for a signed-in, non-premium user. The login
 * preferences and the user answer are set first, then the page opens and settles, then the join
 * text is tapped. Billing key requests are counted before and after the tap so that only the tap's
 * own request is measured. It then checks that nothing went to purchases and that the activity's
 * status, purchase, step queue and loading view are all back at rest.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.premium;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PremiumPurchaseTest {

    /** I7: a signed-in viewer taps "join" on the premium page: the purchase flow starts over, billing answers unavailable, so nothing is bought or registered. */
    @Test
    public void joinEndsUnpaid() throws Exception {
        // commit() writes synchronously, so the login flag, token and id are stored before
        // Fixture.session and the screen read them.
        KoinJavaComponent.get(SharedPreferences.class).edit().putBoolean("pref_is_login", true)
                .putString("pref_user_token", "user-token").putLong("pref_user_id", 9001L).commit();
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/users/me", "{\"status\":0,\"data\":{\"type\":\"user\",\"items\":[{\"id\":\"u1\",\"recxuser_id\":9001,\"fenronor_user_id\":9001,\"is_premium\":false}]}}");
        StartApp.api.answer("GET", "/manage_files/view/premium/v1/json/android_premium_v1.json", Fixture.json("billing/premium_appeal.json"));
        PremiumAppealActivity activity = (PremiumAppealActivity) Fixture.open(PremiumAppealActivity.class, new Intent());
        Screen.settle();
        // Counting after settle excludes the key request made while opening, so the tap must add
        // exactly one.
        long keyAsks = StartApp.api.requests().stream().filter(r -> r.path.equals("/v4/billing/keys/android")).count();

        // the join button of the page's header row, as shown
        assertTrue(activity.findViewById(R.id.premium_header_purchase_layout).getHeight() > 0);
        Fixture.tap(activity, activity.getString(R.string.join_premium_membership));

        assertEquals(StartApp.api.requests().toString(), keyAsks + 1,
                StartApp.api.requests().stream().filter(r -> r.path.equals("/v4/billing/keys/android")).count());
        // startsWith covers any sub-path under purchases, not just the bare path.
        assertTrue(StartApp.api.requests().stream().noneMatch(r -> r.path.startsWith("/v4/billing/purchases")));
        assertEquals(app.premium.PremiumStatus.Free.INSTANCE, activity.premiumStatus);
        // A null purchase, an empty step queue and a Free status together show that the flow was
        // dropped, not left halfway.
        assertNull(activity.purchase);
        assertTrue(activity.stepQueue.isEmpty());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }
}
