/*
 * Shows the "other" settings menu: a toolbar with up navigation and the other title, and an
 * OtherMenuFragment in its container. start launches the screen from any Activity and does nothing
 * when given null.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.menu.other;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.nav.InfoRouter;
import app.legacy.navigation.LegacyBaseActivity;
import app.menu.other.OtherMenuFragment;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

import jp.co.bravolix.openrecviewapp.R;

public class OtherActivity extends LegacyBaseActivity {

    public static void start(android.app.Activity activity) {
        if (activity == null) {
            return;
        }
        // The Intent carries no extras, so the screen needs no input.
        activity.startActivity(new android.content.Intent(activity, OtherActivity.class));
    }

    public Toolbar toolbar;
    public OtherMenuFragment settingsFragment;
    /**
     * KoinJavaComponent.b and Lazy are used as they stand. Only the InfoRouter type argument is shown here.
     */
    public static Lazy<InfoRouter> serviceHolder = KoinJavaComponent.inject(InfoRouter.class);

    //region Override
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_other);

        toolbar = (Toolbar) findViewById(R.id.other_tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.other);

        // No restored fragment is looked up here, so replaceFragment puts in a fresh fragment
        // every time onCreate runs, including after the activity is recreated.
        settingsFragment = new OtherMenuFragment();
        replaceFragment(R.id.other_container, settingsFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    //endregion

    //region Override: BaseActivity
    @Override
    public String getScreenName() {
        return "setting_other";
    }
    //endregion
}
