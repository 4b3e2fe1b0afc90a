/*
 * Opens the point and yell history with a session and the logs answer from billing/logs.json. It
 * then checks the toolbar's position, the row texts, and the colour contrast of the charge row in
 * the light theme and of two colours in the dark theme, and that the toolbar's back button
 * finishes the activity. Contrast is measured with ColorUtils against 4.5, the WCAG AA threshold
 * for normal text.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.yell;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YellHistoryActivityTest {

    /** I3: the point and yell history, first page from the stand-in; the charge row's emphasis colour reads on the
     *  page (and on the dark theme's), and the toolbar's back arrow closes the screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsHistory() throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/points/me/logs", Fixture.json("billing/logs.json"));
        Activity activity = Fixture.open(YellHistoryActivity.class, new Intent());
        String shown = Fixture.shown(activity);
        assertTrue("the toolbar is on top", acct.Rows.below(activity.findViewById(R.id.yell_history_container), activity.findViewById(R.id.yell_history_toolbar)));
        assertTrue(shown, shown.contains("Point charge"));
        assertTrue(shown, shown.contains("Ticket purchase"));
        Screen.savePng(activity, new java.io.File("target/yell-history.png"));

        // The charge row's exact text is built from resources: 500, the paying-points label in
        // parentheses, a space, then the point-charge label.
        TextView charge = (TextView) Fixture.view(activity, "500(" + activity.getString(R.string.paying_points) + ") " + activity.getString(R.string.point_charge));
        // Climbs to the nearest ancestor that paints an opaque ColorDrawable. calculateContrast
        // throws for a background that is not opaque, and a translucent layer is not the colour
        // the text is read against. With no such ancestor, the climb reaches a parent that is not
        // a View and the cast fails.
        View behind = charge;
        while (!(behind.getBackground() instanceof ColorDrawable) || behind.getBackground().getAlpha() < 255) behind = (View) behind.getParent();
        double contrast = ColorUtils.calculateContrast(charge.getCurrentTextColor(), ((ColorDrawable) behind.getBackground()).getColor());
        assertTrue("charge row contrast " + contrast, contrast >= 4.5);
        Configuration night = new Configuration(activity.getResources().getConfiguration());
        // Sets only the night bits of uiMode and keeps the UI-mode type bits, so the context below
        // resolves the -night resources.
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | (night.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
        android.content.Context dark = activity.createConfigurationContext(night);
        // Compares the colour press against base_bg as the dark resources define them.
        contrast = ColorUtils.calculateContrast(dark.getColor(R.color.press), dark.getColor(R.color.base_bg));
        assertTrue("dark theme contrast " + contrast, contrast >= 4.5);

        assertFalse(activity.isFinishing());
        // The first ImageButton in the toolbar is taken as the back arrow. performClick runs
        // synchronously, so isFinishing is checked without settling.
        acct.Rows.find(activity.findViewById(R.id.yell_history_toolbar), ImageButton.class).performClick();
        assertTrue("the back arrow closes the screen", activity.isFinishing());
    }
}
