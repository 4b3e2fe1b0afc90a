/*
 * Hosts an AutoPlaySettingFragment under a toolbar with an up arrow and the popup auto-play title.
 * Each onCreate puts a new fragment in the container, and getScreenName reports
 * "setting_popup_auto_play".
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.popupautoplay;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.legacy.navigation.LegacyBaseActivity;

import app.ui.settings.autoplay.AutoPlaySettingFragment;

import jp.co.bravolix.openrecviewapp.R;

public class PopupAutoPlaySettingActivity extends LegacyBaseActivity {

    /**
     * With a null activity start does nothing, so callers can pass a possibly null reference.
     */
    public static void start(android.app.Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new android.content.Intent(activity, PopupAutoPlaySettingActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_auto_play_setting);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.popup_auto_play_tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.popup_auto_play_setting);
        // A new fragment is built every time, including after recreation, with no check for one
        // already in the container.
        replaceFragment(R.id.popup_auto_play_container, new AutoPlaySettingFragment());
    }

    @Override
    public String getScreenName() {
        return "setting_popup_auto_play";
    }

    public static final int defaultSettingValue = 0;
}
