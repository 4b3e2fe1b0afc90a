/*
 * Lets a TV viewer pick a playback rate from a guided step list and returns the pick to the
 * calling screen. start puts the current rate into the intent and opens this screen for a result.
 * onCreate copies that rate into the fragment's arguments. onCreateActions builds one checkable
 * action per entry of PlaybackRates.rates, each carrying an intent with that rate. A click hands
 * that intent back as the RESULT_OK data and finishes the screen. One key names the rate in the
 * launch intent, the fragment arguments and the result.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import java.util.List;

import app.legacy.observer.AppContext;
import app.player.exo.PlaybackRates;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.DrawableRes;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseTvActivity;

/**
 * TV setting of the playback rate: one checkable action per rate of {@link PlaybackRates}, the
 * current one checked. The chosen rate goes back to the player as "extra_playback_rate" under
 * request code 261.
 */
public class TVVideoPlaybackRateSettingActivity extends BaseTvActivity {

    private static final String EXTRA_PLAYBACK_RATE = "extra_playback_rate";

    /** A null activity is ignored. */
    public static void start(@Nullable Activity activity, float currentRate) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, TVVideoPlaybackRateSettingActivity.class);
        intent.putExtra(EXTRA_PLAYBACK_RATE, currentRate);
        // The caller receives the result in onActivityResult under request code 261; the options
        // bundle adds the scene transition.
        activity.startActivityForResult(intent, 261,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            RateFragment fragment = new RateFragment();
            Bundle args = new Bundle();
            // A launch without the extra falls back to 1.0f, the same default the fragment uses
            // when its arguments are missing.
            args.putFloat(EXTRA_PLAYBACK_RATE, getIntent().getFloatExtra(EXTRA_PLAYBACK_RATE, 1.0f));
            fragment.setArguments(args);
            GuidedStepFragment.addAsRoot(this, fragment, android.R.id.content);
        }
    }

    @Override
    public final void onRetry() {
        // nothing to retry
    }

    @Override
    public final String getPageName() {
        return "tv_video_playback_rate_settings";
    }

    public static final class RateFragment extends GuidedStepFragment {

        @NonNull
        @Override
        public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
            return new GuidanceStylist.Guidance(AppContext.getString(R.string.playback_rate_normal), null, null,
                    getActivity().getDrawable(DrawableRes.icon_android_setting_play));
        }

        @Override
        public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
            float current = getArguments() != null ? getArguments().getFloat(EXTRA_PLAYBACK_RATE, 1.0f) : 1.0f;
            // Index i is both the action id and the index into PlaybackRates.labels, so rates and
            // labels must match in order and length; labels shorter than rates makes get(i) throw.
            for (int i = 0; i < PlaybackRates.rates.length; i++) {
                float rate = PlaybackRates.rates[i];
                Intent intent = new Intent();
                intent.putExtra(EXTRA_PLAYBACK_RATE, rate);
                // All actions share DEFAULT_CHECK_SET_ID, so they form one radio group: checking
                // one unchecks the rest.
                GuidedAction action = new GuidedAction.Builder(getActivity())
                        .id(i)
                        .checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID)
                        .title(PlaybackRates.labels.get(i))
                        .intent(intent)
                        .build();
                // Floats are compared exactly: a current rate of 1.0f checks the action whose rate
                // is 1.0f, while a value equal to no entry leaves every action unchecked.
                action.setChecked(rate == current);
                actions.add(action);
            }
        }

        @Override
        public void onGuidedActionClicked(GuidedAction action) {
            Activity activity = getActivity();
            if (activity != null) {
                // The clicked action's own intent is the result data, so the caller reads the
                // float under extra_playback_rate from it.
                activity.setResult(Activity.RESULT_OK, action.getIntent());
                activity.finish();
            }
        }
    }
}
