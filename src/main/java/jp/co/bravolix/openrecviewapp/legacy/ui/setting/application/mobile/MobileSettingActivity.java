/*
 * Hosts a MobileSettingFragment under a toolbar with an up arrow and the mobile-setting title.
 * Every onCreate puts a new fragment in the container, and the screen reports "setting_mobile" as
 * its name.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.mobile;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.legacy.navigation.LegacyBaseActivity;

import app.ui.settings.mobile.MobileSettingFragment;

import jp.co.bravolix.openrecviewapp.R;

public class MobileSettingActivity extends LegacyBaseActivity {

    /**
     * A null activity makes start return without doing anything.
     */
    public static void start(android.app.Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new android.content.Intent(activity, MobileSettingActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_setting);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.mobile_tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.setting_mobile);
        // No lookup of an existing fragment is done, so recreation also builds a new one.
        replaceFragment(R.id.mobile_setting_container, new MobileSettingFragment());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getScreenName() {
        return "setting_mobile";
    }

    public static final int defaultSettingValue = 0;
}
