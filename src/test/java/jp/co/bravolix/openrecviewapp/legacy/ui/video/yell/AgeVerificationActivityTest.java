package jp.co.bravolix.openrecviewapp.legacy.ui.video.yell;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ranking.RankingType;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AgeVerificationActivityTest {

    /** I2: the age check before buying points: input, confirm (month clamped), sent to the stand-in. */
    @Test
    public void sendsConfirmedBirthMonth() throws Exception {
        Fixture.session();
        AgeVerificationActivity activity = (AgeVerificationActivity) Fixture.open(AgeVerificationActivity.class,
                new Intent().putExtra("extra_purchase_target", RankingType.Point));
        activity.yearInput.setText("2000");
        activity.monthInput.setText("15");
        activity.findViewById(R.id.input_age_verification_ok).performClick();
        assertEquals("12", activity.confirmMonth.getText().toString());
        activity.findViewById(R.id.confirm_age_verification_ok).performClick();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/api/v5/users/me/billing/consent")
                        && (r.body + r.query).contains("birth_year=2000") && (r.body + r.query).contains("birth_month=12")));
    }
}
