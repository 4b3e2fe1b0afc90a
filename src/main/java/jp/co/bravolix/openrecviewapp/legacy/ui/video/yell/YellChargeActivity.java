/*
 * Hosts a YellChargeView inside its own activity. onCreate swaps the view's close icon for the
 * back-page drawable and resets the view. Activity results go to BillingHelper first. Only a
 * result that BillingHelper reports as handled, with RESULT_OK, sets RESULT_OK for this activity's
 * caller.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.yell;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import app.billing2.BillingHelper;
import app.legacy.navigation.LegacyBaseActivity;
import app.nav.ScreenController;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.bottomsheet.YellChargeView;

public class YellChargeActivity extends LegacyBaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public final Lazy<ScreenController> screenControllerLazy = KoinJavaComponent.inject(ScreenController.class);

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yell_charge);
        YellChargeView view = findViewById(R.id.yell_charge_view);
        ((ImageView) view.findViewById(R.id.yell_charge_close)).setImageResource(R.drawable.bu_header_backpage_01);
        view.resetUI();
    }

    /**
     * The base class uses this as the screen name.
     */
    @Override public String getScreenName() {
        return "point_charge";
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that BillingHelper does not handle go to the normal activity handling. Handled
        // results with any other code leave this activity's result unset.
        if (!BillingHelper.getInstance().onActivityResult2(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }
}
