/*
 * Shows one of three debug fragments in a single activity. start() packs the type code and an
 * optional argument bundle into the intent, and onCreate turns the code into a fragment placed in
 * the content view. An unknown or missing code falls back to the settings screen, and a missing
 * bundle leaves the fragment with null arguments.
 */
package jp.co.bravolix.openrecviewapp.legacy.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.debug.apilog.ui.ApiLogDetailFragment;
import app.debug.apilog.ui.ApiLogListFragment;
import app.debug.settings.SettingsFragment;
import app.legacy.navigation.LegacyBaseActivity;

/**
 * The debug screens: 0 the debug settings, 1 the API log, 2 one API log entry (given in the
 * arguments).
 */
public class DebugActivity extends LegacyBaseActivity {
    static final String EXTRA_START_TYPE = "extra_start_type";
    static final String EXTRA_ARGUMENTS = "extra_arguments";

    public static final int TYPE_SETTINGS = 0;
    public static final int TYPE_API_LOG = 1;
    public static final int TYPE_API_LOG_DETAIL = 2;

    /**
     * A null activity starts nothing.
     */
    public static void start(Activity activity, int type, Bundle arguments) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, DebugActivity.class);
        intent.putExtra(EXTRA_START_TYPE, type);
        if (arguments != null) {
            intent.putExtra(EXTRA_ARGUMENTS, arguments);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // already shown, and adding one again would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment(getIntent().getIntExtra(EXTRA_START_TYPE, TYPE_SETTINGS));
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGUMENTS));
            replaceFragment(android.R.id.content, fragment);
        }
    }

    @Override
    public String getScreenName() {
        return "debug";
    }

    private static Fragment createFragment(int type) {
        switch (type) {
            case TYPE_API_LOG:
                return new ApiLogListFragment();
            case TYPE_API_LOG_DETAIL:
                return new ApiLogDetailFragment();
            case TYPE_SETTINGS:
            default:
                return new SettingsFragment();
        }
    }
}
