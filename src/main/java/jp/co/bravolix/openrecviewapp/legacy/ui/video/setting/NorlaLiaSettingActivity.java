/*
 * Shows the moderator-chat screen for one movie. Intent extras choose the toolbar title and are
 * copied into the arguments of a NorlaLiaFragment, which is created only when the container holds
 * none yet. Outside code toggles the loading overlay through the static setLoadingVisibility.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.legacy.navigation.LegacyBaseActivity;
import app.ui.widget.states.TouchBlockListener;
import app.norlalia.NorlaLiaFragment;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Hosts a NorlaLiaFragment under a toolbar, with a loading overlay that sits above the
 * content while work is in progress.
 */
public class NorlaLiaSettingActivity extends LegacyBaseActivity {
    public NorlaLiaFragment chatFragment;
    public static final int DEFAULT_VALUE = 0;
    public View loadingView;

    /**
     * Takes an activity rather than a fragment. Any other activity type is ignored, and so is
     * null, since instanceof is false for null.
     */
    public static void setLoadingVisibility(Activity activity, boolean visible) {
        if (activity instanceof NorlaLiaSettingActivity) {
            ((NorlaLiaSettingActivity) activity).loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moderator_chat_setting);

        Toolbar toolbar = findViewById(R.id.moderator_chat_setting_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingView = findViewById(R.id.moderator_chat_setting_loading);
        loadingView.setOnTouchListener(new TouchBlockListener());
        loadingView.setVisibility(View.GONE);

        // Both flags default to false when the extras are absent, which gives the read-only title
        // and a non-live fragment.
        final boolean isEditable = getIntent().getBooleanExtra("extra_editable", false);
        final boolean isLive = getIntent().getBooleanExtra("extra_is_live", false);

        toolbar.setTitle(isEditable ? R.string.management_moderator_chat : R.string.show_moderator_chat);
        // After recreation the container already holds the restored fragment, so it is reused
        // instead of adding a second one. Only a fresh start reads the movie ID and the live start
        // time, which defaults to 0 when missing.
        chatFragment = findFragmentOfType(R.id.moderator_chat_setting_container, NorlaLiaFragment.class);
        if (chatFragment == null) {
            final String movieId = getIntent().getStringExtra("extra_movie_id");
            long liveStartTime = getIntent().getLongExtra("extra_live_start_time_msec", 0L);
            chatFragment = newFragment(movieId, isEditable, isLive, liveStartTime);
            replaceFragment(R.id.moderator_chat_setting_container, chatFragment);
        }
    }

    /**
     * Copies the values under the same keys the activity read from its intent, so the fragment
     * receives them as its arguments.
     */
    private NorlaLiaFragment newFragment(String movieId, boolean editable, boolean isLive, long liveStartTime) {
        final NorlaLiaFragment fragment = new NorlaLiaFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("extra_movie_id", movieId);
        bundle.putBoolean("extra_editable", editable);
        bundle.putBoolean("extra_is_live", isLive);
        bundle.putLong("extra_live_start_time_msec", liveStartTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "telop_history";
    }
}
