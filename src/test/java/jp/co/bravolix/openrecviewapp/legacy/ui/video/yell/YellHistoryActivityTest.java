package jp.co.bravolix.openrecviewapp.legacy.ui.video.yell;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bill.Fixture;
import stubs.start.StartApp;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YellHistoryActivityTest {

    /** I3: the point and yell history, first page from the stand-in. */
    @Test
    public void showsHistory() throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/points/me/logs", Fixture.json("billing/logs.json"));
        Activity activity = Fixture.open(YellHistoryActivity.class, new Intent());
        String shown = Fixture.shown(activity);
        assertTrue("the toolbar is on top", acct.Rows.below(activity.findViewById(jp.co.bravolix.openrecviewapp.R.id.yell_history_container), activity.findViewById(jp.co.bravolix.openrecviewapp.R.id.yell_history_toolbar)));
        assertTrue(shown, shown.contains("Point charge"));
        assertTrue(shown, shown.contains("Ticket purchase"));
    }
}
