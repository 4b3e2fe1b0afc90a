/*
 * Checks PremiumAppealActivity's start-up requests and layout, then PremiumMembershipActivity's
 * layout, then the appeal page's text contrast by night. The first test opens the screen with
 * nothing served and, after Screen.settle, reads the activity's own premiumStatus and loadingView
 * fields. The second serves a page fixture and measures views in window coordinates. It also walks
 * view parents to find each text's background and compares colours with
 * ColorUtils.calculateContrast against 4.5. The night part changes qualifiers and reopens the
 * activity, so it has to come after the day checks in the same test.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.premium;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.premium.PremiumStatus;
import bill.Fixture;
import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.premium_membership.PremiumMembershipActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PremiumAppealActivityTest {

    /** I8: the premium screen checks the status (not premium), loads its appeal page and asks billing for its key; with no key served the flow ends, loading hidden. */
    @Test
    public void showsNotPremiumAndAsksForBillingKey() throws Exception {
        // No answers are registered in this test, so the billing key request gets nothing served,
        // and the screen is expected to end its flow there.
        PremiumAppealActivity activity = (PremiumAppealActivity) Fixture.open(PremiumAppealActivity.class, new Intent());
        Screen.settle();
        // Fixture.shown(activity) is only the failure message; the comparison is between the Free
        // singleton and the activity's premiumStatus field.
        assertEquals(Fixture.shown(activity), PremiumStatus.Free.INSTANCE, activity.premiumStatus);
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/manage_files/view/premium/v1/json/android_premium_v1.json")));
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/v4/billing/keys/android")));
        // Fails if the loading view is still visible after the flow ends without a key.
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    /** I7, I8: the premium screen's toolbar is at the top, its content below it: the join bars' words read on their
     *  bar, the comparison shows its marks, the programs sit side by side, and a link at the bottom is a word that
     *  opens its page; the premium membership screen (a member's way in) has its list of rows under its toolbar; by
     *  night the appeal page's words still read on its white page. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    public void toolbarIsAtTheTop() throws Exception {
        // Served before opening so the fixture's content, such as the overview row and the program
        // layouts measured below, is on the page.
        StartApp.api.answer("GET", "/manage_files/view/premium/v1/json/android_premium_v1.json", Fixture.json("billing/premium_appeal_page.json"));
        PremiumAppealActivity activity = (PremiumAppealActivity) Fixture.open(PremiumAppealActivity.class, new Intent());
        View toolbar = activity.findViewById(R.id.premium_appeal_toolbar);
        // getTop is relative to the parent, so 0 means nothing is laid out above the toolbar
        // inside its parent.
        assertEquals(0, toolbar.getTop());
        assertTrue(toolbar.getBottom() <= activity.findViewById(R.id.premium_appeal_container).getTop());
        Screen.savePng(activity, new java.io.File("target/i7-premium.png"));

        // Each pair holds a bar layout id and the id of its text, so the same contrast check runs
        // on the header bar and the bottom join bar.
        for (int[] bar : new int[][]{{R.id.premium_header_purchase_layout, R.id.premium_header_purchase_text},
                {R.id.premium_bottom_purchase_layout, R.id.premium_bottom_purchase_text}}) {
            View layout = activity.findViewById(bar[0]);
            // getCurrent() resolves a state-list background to the drawable for the present state;
            // the cast requires a GradientDrawable with a colour list, whose default colour is
            // taken.
            int barColour = ((GradientDrawable) layout.getBackground().getCurrent()).getColor().getDefaultColor();
            double contrast = ColorUtils.calculateContrast(((TextView) layout.findViewById(bar[1])).getCurrentTextColor(), barColour);
            // 4.5:1 is the WCAG AA threshold for normal text; white on black gives 21, and white
            // on a mid grey falls below it.
            assertTrue("join words on the bar: contrast " + contrast, contrast >= 4.5);
        }
        // Starts from the view showing the text and climbs parents until it reaches the overview
        // item layout, whose two marks are checked next.
        View overview = Fixture.view(activity, "Watch archives");
        while (overview.getId() != R.id.premium_overview_item_layout) overview = (View) overview.getParent();
        for (int mark : new int[]{R.id.premium_overview_item_normal_icon, R.id.premium_overview_item_premium_icon}) {
            ImageView shown = overview.findViewById(mark);
            // Each mark must be shown, have a drawable and have a non-zero size; the message
            // prints the window rect of the one that failed.
            assertTrue("mark " + Home.inWindow(shown), shown.isShown() && shown.getDrawable() != null && shown.getWidth() > 0 && shown.getHeight() > 0);
        }
        android.graphics.Rect left = Home.inWindow(activity.findViewById(R.id.premium_program_left_layout));
        android.graphics.Rect right = Home.inWindow(activity.findViewById(R.id.premium_program_right_layout));
        // left.right <= right.left puts the left program fully to the left of the right one; only
        // the left one's height is checked for being non-zero.
        assertTrue(left + " " + right, left.width() > 0 && left.height() > 0 && right.width() > 0 && left.right <= right.left);
        // Drains intents recorded by earlier steps so that the next read returns only what the
        // contact tap starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        // Taps the view whose text is the contact string, using the click helper from
        // PlaylistDetailActivityTest.
        PlaylistDetailActivityTest.click(activity.getWindow().getDecorView(), activity.getString(R.string.contact_us));
        Intent contact = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // String.valueOf turns a missing intent into the text "null", giving a readable mismatch
        // instead of a NullPointerException.
        assertEquals("https://helpdesk.example/hc/requests/new", String.valueOf(contact == null ? null : contact.getData()));

        // The membership screen is opened on its own, and the toolbar variable is reused for its
        // R.id.toolbar.
        Activity membership = Fixture.open(PremiumMembershipActivity.class, new Intent());
        toolbar = membership.findViewById(R.id.toolbar);
        View list = membership.findViewById(R.id.recyclerView);
        assertEquals(0, toolbar.getTop());
        assertTrue(toolbar.getBottom() + " " + list.getTop(), toolbar.getHeight() > 0 && toolbar.getBottom() <= list.getTop());
        int[] row = new int[2], below = new int[2];
        Fixture.view(membership, membership.getString(R.string.payment_info)).getLocationInWindow(row);
        toolbar.getLocationInWindow(below);
        // Compares window y coordinates: the payment info row's top must be at least the toolbar's
        // top plus its height, so the row is not covered by the toolbar even if the two have
        // different parents.
        assertTrue(row[1] + " " + below[1], row[1] >= below[1] + toolbar.getHeight());
        Screen.savePng(membership, new java.io.File("target/i8-membership.png"));

        // By night the page stays white: each word on it (the join bars' aside, checked above) keeps a colour that reads there.
        RuntimeEnvironment.setQualifiers("+night");
        // Reopening after the qualifier change builds a new activity with night resources; the
        // earlier instance keeps its day colours.
        activity = (PremiumAppealActivity) Fixture.open(PremiumAppealActivity.class, new Intent());
        Screen.savePng(activity, new java.io.File("target/i7-premium-night.png"));
        int checked = 0;
        // Collects every TextView under the container; hidden or empty ones are skipped because
        // they show no words.
        for (TextView text : acct.Rows.all(activity.findViewById(R.id.premium_appeal_container), TextView.class, new java.util.ArrayList<>())) {
            if (!text.isShown() || text.getText().length() == 0) continue;
            View behind = text;
            // Climbs from the text until it reaches a view with an opaque ColorDrawable or with
            // some other drawable; a translucent colour is passed over because what shows through
            // it is further up.
            while (behind.getBackground() == null || behind.getBackground() instanceof ColorDrawable && behind.getBackground().getAlpha() < 255) {
                behind = (View) behind.getParent();
            }
            // Text that sits on a non-colour drawable, such as a join bar, is left to the earlier
            // bar check.
            if (!(behind.getBackground() instanceof ColorDrawable)) continue; // on a bar's own drawable
            double contrast = ColorUtils.calculateContrast(text.getCurrentTextColor(), ((ColorDrawable) behind.getBackground()).getColor());
            assertTrue("\"" + text.getText() + "\" by night: contrast " + contrast, contrast >= 4.5);
            checked++;
        }
        // At least ten texts must have been compared, so a layout in which most backgrounds are
        // skipped cannot pass on a handful of checks.
        assertTrue("words checked: " + checked, checked >= 10);
    }
}
