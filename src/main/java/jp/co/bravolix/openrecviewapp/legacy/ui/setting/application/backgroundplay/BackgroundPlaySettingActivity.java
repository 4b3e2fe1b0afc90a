/*
 * Hosts a BackgroundPlayFragment under a toolbar with an up arrow and the background-play title.
 * It does no lookup of an existing fragment, so every onCreate puts a new one in the container.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.application.backgroundplay;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.legacy.navigation.LegacyBaseActivity;

import app.setting.background.BackgroundPlayFragment;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Wrapper to display a {@link BackgroundPlayFragment}
 * <p>
 */
public class BackgroundPlaySettingActivity extends LegacyBaseActivity {

    /**
     * With a null activity nothing is started.
     */
    public static void start(android.app.Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new android.content.Intent(activity, BackgroundPlaySettingActivity.class));
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_play_setting);
        final Toolbar toolbar = findViewById(R.id.background_play_tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.background_play_setting);

        // The fragment is created new each time, even when the activity is recreated.
        replaceFragment(R.id.background_play_container, new BackgroundPlayFragment());
    }

    @Override
    public String getScreenName() {
        return "setting_background_play";
    }

    public static final int defaultSettingValue = 0;
}
