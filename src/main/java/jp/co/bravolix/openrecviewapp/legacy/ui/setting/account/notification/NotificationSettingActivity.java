/*
 * Hosts a NotificationSettingFragment under a toolbar with an up arrow and the notification title.
 * An existing fragment in the container is reused, and a new one is added only when none is found.
 * A loading overlay is wired with a TouchBlockListener and starts hidden, but no method of this
 * activity shows it again.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.notification;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.legacy.navigation.LegacyBaseActivity;
import app.ui.widget.states.TouchBlockListener;
import app.follow.callback.NotificationSettingFragment;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Wrapper to display a {@link NotificationSettingFragment}
 * <p>
 */
public class NotificationSettingActivity extends LegacyBaseActivity {

    /**
     * A null activity makes this a no-op.
     */
    public static void start(android.app.Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new android.content.Intent(activity, NotificationSettingActivity.class));
    }

    public View loadingOverlay;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        final Toolbar toolbar = findViewById(R.id.notification_setting_tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.setting_notification);

        // Find any existing fragments for this container
        NotificationSettingFragment settingsFragment =
                findFragmentOfType(R.id.notification_setting_container, NotificationSettingFragment.class);

        // Only when no NotificationSettingFragment was found, as on a first launch, is a new one
        // created; after recreation the restored fragment is kept.
        if (settingsFragment == null) {
            settingsFragment = new NotificationSettingFragment();
            replaceFragment(R.id.notification_setting_container, settingsFragment);
        }

        loadingOverlay = findViewById(R.id.notification_setting_loading);
        loadingOverlay.setOnTouchListener(new TouchBlockListener());
        // The overlay starts GONE, so it neither shows nor takes layout space until some other
        // code makes it visible.
        loadingOverlay.setVisibility(View.GONE);
    }

    @Override
    public String getScreenName() {
        return "setting_notification";
    }

    public static final int defaultTabIndex = 0;
}
