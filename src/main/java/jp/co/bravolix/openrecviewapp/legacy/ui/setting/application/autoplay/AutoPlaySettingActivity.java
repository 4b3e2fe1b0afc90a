/*
 * Hosts the autoplay settings screen. start opens it for a result with request code 251. onCreate
 * sets the layout, installs a toolbar with a back icon and title as the action bar, and places a
 * new AutoPlaySettingFragment into the container view. getScreenName returns a fixed screen name.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.autoplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;

import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import app.ui.settings.autoplay.AutoPlaySettingFragment;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseActivity;

public class AutoPlaySettingActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, AutoPlaySettingActivity.class);
        // The caller's onActivityResult sees 251 as the request code, which lets it tell this
        // screen's result apart from others.
        activity.startActivityForResult(intent, 251);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds.AppLayout.activity_autoplay_setting);

        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.AppId.autoplay_tool_bar);
        toolbar.setNavigationIcon(ResourceIds.DrawableRes.bu_header_backpage_01);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // must follow it; this makes the navigation icon act as up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(ResourceIds.AppString.setting_autoplay);

        replaceFragment(ResourceIds.AppId.account_setting_container, AutoPlaySettingFragment.newInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final String getScreenName() {
        return "auto_play_settings";
    }
}
