package jp.co.bravolix.openrecviewapp.feature.billing_point.ui.manage;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bill.Fixture;
import stubs.start.StartApp;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ManagePointActivityTest {

    /** I1: the balance and the first page of the history, read from the stand-in. */
    @Test
    public void showsBalanceAndHistory() throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/points/me/balance", Fixture.json("billing/balance.json"));
        StartApp.api.answer("GET", "/api/v5/points/me/logs", Fixture.json("billing/logs.json"));
        Activity activity = Fixture.open(ManagePointActivity.class, new Intent());
        String shown = Fixture.shown(activity);
        assertTrue(shown, shown.contains("1,500\n1,200(Paying points) 300(Free points)"));
        assertTrue(shown, shown.contains("500(Paying points)  Point charge"));
        // used_type 4 is a ticket bought with points
        assertTrue(shown, shown.contains("200(Paying points) + 100(Free points)  Consume point\n2026/1/3 11:00:00\nTicket purchase"));
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/api/v5/points/me/logs") && r.query.contains("offset=0")));
    }
}
