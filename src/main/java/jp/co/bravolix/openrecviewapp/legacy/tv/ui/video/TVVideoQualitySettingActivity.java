/*
 * Shows a Leanback guided-step list of a movie's playable qualities and returns the chosen one to
 * the caller. start puts the Movie into the intent and launches for a result. onCreate copies the
 * Movie into the fragment's arguments on first creation only. The fragment builds one checkable
 * action per quality, each holding an intent with its QualityOption under extra_selected. A click
 * sends that intent back as RESULT_OK and finishes the activity.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.video;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.core.app.ActivityOptionsCompat;
import android.util.TypedValue;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppString;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.DrawableRes;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseTvActivity;
import app.player.exo.VideoQuality.QualityOption;

/**
 * 設定用Activity
 *
 * Movie に選択可能な画質が2つ以上存在しないと終了する
 *
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TVVideoQualitySettingActivity extends BaseTvActivity {

    /**
     * TVビデオ設定の呼び出し関数
     *
     * @param activity 呼び出し元Activity
     * @param movie 対象の動画
     */
    public static void start(@Nullable Activity activity, @NonNull Movie movie) {
        if (activity == null) {
            return;
        }
        // The Movie is stored under EXTRA_MOVIE, which onCreate reads back as a Serializable.
        final Intent intent = new Intent();
        intent.setClass(activity, TVVideoQualitySettingActivity.class);
        intent.putExtra("EXTRA_MOVIE", movie);


        final Bundle transition = ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle();
        // The caller receives the chosen quality in its result callback under request code 241.
        activity.startActivityForResult(intent, 241, transition);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // On recreation the framework restores the fragment with its arguments, so it is added
        // only the first time.
        if (savedInstanceState == null) {
            final QualityFragment fragment = new QualityFragment();
            final Bundle args = new Bundle();
            args.putSerializable("EXTRA_MOVIE", intent.getSerializableExtra("EXTRA_MOVIE"));
            fragment.setArguments(args);

            GuidedStepFragment.addAsRoot(this, fragment, android.R.id.content);
        }
    }

    @Override
    public final void onRetry() {
        // do nothing
    }

    @Override
    public final String getPageName() {
        return "tv_video_quality_settings";
    }

    public static final class QualityFragment extends GuidedStepFragment {

        private Movie movie;
        private ArrayList<QualityOption> qualities = new ArrayList<>();
        private QualityOption selectedQuality;

        @NonNull
        @Override
        public final GuidedActionsStylist onCreateActionsStylist() {
            return new GuidedActionsStylist() {
                @Override
                public final GuidedActionsStylist.ViewHolder onCreateViewHolder(ViewGroup parent) {
                    GuidedActionsStylist.ViewHolder viewHolder = super.onCreateViewHolder(parent);
                    // Each action row's title is shrunk to 12 dip.
                    viewHolder.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    return viewHolder;
                }
            };
        }

        @NonNull
        @Override
        public final GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
            return new GuidanceStylist.Guidance(AppContext.getString(AppString.video_quality), null, null, getActivity().getDrawable(DrawableRes.icon_android_setting_quality));
        }

        @Override
        public final void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
            final Bundle args = getArguments();
            if (args != null) {
                movie = (Movie) args.getSerializable("EXTRA_MOVIE");
            }

            // Without a movie the list stays empty and the activity finishes below.
            if (movie != null) {
                // Low-latency qualities are listed first, then normal ones, and entries without a
                // stream URL are skipped in both.
                if (movie.hasUrlLowLatency()) {
                    for (final QualityOption quality : movie.getQualityUllList()) {
                        if (!android.text.TextUtils.isEmpty(quality.url)) {
                            qualities.add(quality);
                        }
                    }
                }
                for (final QualityOption quality : movie.getNormalQualityList()) {
                    if (!android.text.TextUtils.isEmpty(quality.url)) {
                        qualities.add(quality);
                    }
                }
                // The current quality is matched by reference below, so it is checked only if it
                // is the same object as a list entry.
                selectedQuality = movie.getCurrentQuality();
            }
            // With one quality or none there is nothing to choose, so the activity closes.
            if (qualities == null || qualities.size() <= 1) {
                getActivity().finish();
            }

            // Ids follow list order from 0. All actions share the default check set, so Leanback
            // keeps a single one checked.
            int id = 0;
            for (final QualityOption quality : qualities) {
                final boolean isChecked = quality == selectedQuality;

                final Intent intent = new Intent();
                intent.putExtra("extra_selected", quality);
                final GuidedAction.Builder builder = new GuidedAction.Builder();
                builder.id(id);
                final GuidedAction.Builder actionBuilder = builder.checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID);
                // Low-latency entries get the low_latency string as a prefix before their label.
                actionBuilder.title((quality.ull ? AppContext.getString(AppString.low_latency) + " " : "") + quality.label);
                actionBuilder.intent(intent);
                final GuidedAction action = actionBuilder.build();

                action.setChecked(isChecked);
                actions.add(action);
                id++;
            }
        }

        @Override
        public final void onGuidedActionClicked(GuidedAction action) {
            final Activity activity = getActivity();

            if (activity != null) {
                // The clicked action's intent carries its QualityOption back to the caller.
                activity.setResult(Activity.RESULT_OK, action.getIntent());
                activity.finish();
            }
        }
    }
}
