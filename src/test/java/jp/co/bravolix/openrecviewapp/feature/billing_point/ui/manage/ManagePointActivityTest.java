/*
 * Opens the point management screen over scripted balance and log answers and checks three things:
 * what it shows, where the balance and the Charge button sit, and the path from Charge through the
 * point purchase and the age check. The purchase screen ends at its billing-unavailable message
 * here. So the age check is opened by hand, answered by taps, and must send the consent while no
 * purchase request is made. The session answer is always scripted before the screen opens, because
 * its first signed request needs it.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_point.ui.manage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ranking.RankingType;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.yell.AgeVerificationActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.yell.YellChargeActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManagePointActivityTest {

    /** I1: the balance and the first page of the history, read from the stand-in. */
    @Test
    @Config(qualifiers = "h800dp")
    public void showsBalanceAndHistory() throws Exception {
        // The 800dp-tall qualifier on this test gives the list room for the history rows that the
        // assertions read.
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/points/me/balance", Fixture.json("billing/balance.json"));
        StartApp.api.answer("GET", "/api/v5/points/me/logs", Fixture.json("billing/logs.json"));
        Activity activity = Fixture.open(ManagePointActivity.class, new Intent());
        String shown = Fixture.shown(activity);
        // The total and its paid/free split are consecutive shown texts, so they are matched
        // together with the newline that shown() puts between views.
        assertTrue(shown, shown.contains("1,500\n1,200(Paying points) 300(Free points)"));
        assertTrue(shown, shown.contains("500(Paying points)  Point charge"));
        // used_type 4 is a ticket bought with points
        assertTrue(shown, shown.contains("200(Paying points) + 100(Free points)  Consume point\n2026/1/3 11:00:00\nTicket purchase"));
        // The history must be requested from its first page, offset 0.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/api/v5/points/me/logs") && r.query.contains("offset=0")));
    }

    /**
     * Shared setup: scripts the session, balance and logs, then opens the screen with an empty
     * intent.
     */
    private static Activity openWithBalance() throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/points/me/balance", Fixture.json("billing/balance.json"));
        StartApp.api.answer("GET", "/api/v5/points/me/logs", Fixture.json("billing/logs.json"));
        return Fixture.open(ManagePointActivity.class, new Intent());
    }

    /** I1: the total sits above the paid/free breakdown, and Charge shows on its own drawn button. */
    @Test
    public void balanceAndChargeTakeTheirOwnPlaces() throws Exception {
        Activity activity = openWithBalance();
        int[] total = new int[2], detail = new int[2];
        Fixture.view(activity, "1,500").getLocationInWindow(total);
        Fixture.view(activity, "1,200(Paying points) 300(Free points)").getLocationInWindow(detail);
        // The total's bottom edge (its top plus its height) must not pass the breakdown's top, so
        // the two never overlap.
        assertTrue(total[1] + " " + detail[1], total[1] + Fixture.view(activity, "1,500").getHeight() <= detail[1]);
        View charge = Fixture.view(activity, "Charge");
        // The first child of the Charge label's parent is taken as the drawn button behind the
        // label, and it must be at least as tall as the label.
        View card = ((ViewGroup) charge.getParent()).getChildAt(0);
        assertTrue(card.getHeight() + " " + charge.getHeight(), card.getHeight() >= charge.getHeight());
    }

    /** I2: Charge opens the point purchase, which loads without a crash and shows in its list where it ends (no store
     *  billing service here); the age check before a purchase (opened as AgeCheckCallback opens it when the server holds
     *  no consent) shows its fields and OK/Cancel with words and sizes, is answered by taps (month clamped to 12) and
     *  sends the consent; back on the purchase screen it still ends unpaid: no purchase reaches the server. By night
     *  the age check's words still read on its card. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void chargeOpensPointPurchase() throws Exception {
        // The billing keys answer is an empty object. With it, the purchase screen is expected to
        // show the billing-unavailable message checked below.
        StartApp.api.answer("GET", "/v4/billing/keys/android", "{}");
        // The consent answer that follows the age check's confirmation: an adult without parental
        // consent.
        StartApp.api.answer("POST", "/api/v5/users/me/billing/consent",
                "[{\"is_adult\":true,\"has_parental_consent\":false}]");
        Activity activity = openWithBalance();
        Fixture.tap(activity, "Charge");
        // The tap only starts the purchase screen, so Screen.open builds it from the started
        // intent.
        Activity charge = Screen.open(activity.getApplication(), shadowOf(activity).getNextStartedActivity());
        assertTrue(String.valueOf(charge), charge instanceof YellChargeActivity);
        assertTrue(Fixture.view(charge, charge.getString(R.string.message_error_billing_unavailable)).getHeight() > 0);

        // Opened directly, as the consent callback would open it, because the purchase never gets
        // far enough to ask.
        AgeVerificationActivity.start(charge, RankingType.Point);
        AgeVerificationActivity age = (AgeVerificationActivity) Screen.open(charge.getApplication(), shadowOf(charge).getNextStartedActivity());
        // minimum is 40dp in pixels (120px at density 3). Each field and button must be at least
        // that wide and tall and must end within the screen height.
        int screen = age.getWindow().getDecorView().getHeight(), minimum = (int) (40 * age.getResources().getDisplayMetrics().density);
        for (int id : new int[]{R.id.input_age_verification_year, R.id.input_age_verification_month,
                R.id.input_age_verification_cancel, R.id.input_age_verification_ok}) {
            View part = age.findViewById(id);
            int[] at = new int[2];
            part.getLocationInWindow(at);
            assertTrue(part + " " + part.getWidth() + "x" + part.getHeight() + " at " + at[1],
                    part.getWidth() >= minimum && part.getHeight() >= minimum && at[1] + part.getHeight() <= screen);
        }
        assertEquals("Cancel", ((TextView) age.findViewById(R.id.input_age_verification_cancel)).getText().toString());
        assertEquals("OK", ((TextView) age.findViewById(R.id.input_age_verification_ok)).getText().toString());
        Screen.savePng(age, new java.io.File("target/i2-age-input.png"));
        age.yearInput.setText("2000");
        // Month 15 is out of range. The confirm step then shows 12, so the entry is clamped to the
        // top month.
        age.monthInput.setText("15");
        Fixture.tap(age.findViewById(R.id.input_age_verification_ok));
        assertEquals("12", age.confirmMonth.getText().toString());
        assertTrue(age.confirmAgeVerification.getHeight() > 0);
        Screen.savePng(age, new java.io.File("target/i2-age-confirm.png"));
        // Confirming sends the consent. The assertion accepts the birth year and month in either
        // the body or the query.
        Fixture.tap(age.findViewById(R.id.confirm_age_verification_ok));
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/api/v5/users/me/billing/consent")
                        && (r.body + r.query).contains("birth_year=2000") && (r.body + r.query).contains("birth_month=12")));
        assertEquals(View.VISIBLE, age.confirmedAgeVerification.getVisibility());
        Screen.savePng(age, new java.io.File("target/i2-age-confirmed.png"));
        // The OK of the confirmed state finishes the age check.
        Fixture.tap(age.findViewById(R.id.confirmed_age_verification_ok));
        assertTrue(age.isFinishing());

        // Back on the purchase screen, the unavailable message still shows and no request path
        // contains "purchase".
        assertTrue(Fixture.view(charge, charge.getString(R.string.message_error_billing_unavailable)).getHeight() > 0);
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().noneMatch(r -> r.path.contains("purchase")));

        // By night the age check's words read on its card.
        RuntimeEnvironment.setQualifiers("+night");
        // The night qualifier is set before opening, so the new age check loads night resources.
        AgeVerificationActivity.start(charge, RankingType.Point);
        age = (AgeVerificationActivity) Screen.open(charge.getApplication(), shadowOf(charge).getNextStartedActivity());
        Screen.savePng(age, new java.io.File("target/i2-age-night.png"));
        // The card's background must be a plain ColorDrawable for this cast; its color is compared
        // with the description's text color.
        int card = ((ColorDrawable) age.findViewById(R.id.input_age_verification).getBackground()).getColor();
        double contrast = ColorUtils.calculateContrast(((TextView) age.findViewById(R.id.age_verification_description_1)).getCurrentTextColor(), card);
        // ColorUtils gives a ratio from 1 (same color) to 21 (black on white), and the words must
        // reach at least 4.5 against the card.
        assertTrue("the age check by night: contrast " + contrast, contrast >= 4.5);
    }
}
