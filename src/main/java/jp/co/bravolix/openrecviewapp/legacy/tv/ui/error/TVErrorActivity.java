/*
 * Shows a full-screen error page by placing ErrorFragment into the activity_tv_error container,
 * and ignores the back key.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.error;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseTvActivity;

public class TVErrorActivity extends BaseTvActivity {
    //---------------------------------------------------------------------
    // static methods
    //---------------------------------------------------------------------
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TVErrorActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing TVErrorActivity in the
        // task instead of stacking another copy; the result comes back under request code 191.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 191);
    }

    //---------------------------------------------------------------------
    // Activity's method
    //---------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.AppLayout.activity_tv_error);

        ErrorFragment fragment = new ErrorFragment();
        // commitAllowingStateLoss lets the add go through even after state has been saved, but
        // then the transaction can be lost if the activity is restored.
        getFragmentManager().beginTransaction().add(ResourceIds.AppId.activity_tv_error, fragment).commitAllowingStateLoss();
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
    //---------------------------------------------------------------------
    // Implements
    //---------------------------------------------------------------------
    @Override
    public final void onInitialized() {
    }

    @Override
    public final String getScreenName() {
        return "tv_error";
    }
}
