/*
 * Shows a guided-step screen for switching autoplay on or off. The activity adds AutoPlayFragment
 * as the root step, and the fragment builds a guidance panel plus two checkable actions in one
 * check set. The checked states come from the stored autoplay mode, and a click writes the chosen
 * mode back to UserSession.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.core.app.ActivityOptionsCompat;

import java.util.List;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppString;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.DrawableRes;
import jp.co.bravolix.openrecviewapp.legacy.prefs.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseTvActivity;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TVAutoPlaySettingActivity extends BaseTvActivity {

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so adding again would stack a second copy.
        if (savedState == null)
            GuidedStepFragment.addAsRoot(this, new AutoPlayFragment(), android.R.id.content);
    }

    public static final class AutoPlayFragment extends GuidedStepFragment {

        @Override
        public final GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
            String title = AppContext.getString(AppString.tv_autoplay_setting_title);
            String description = AppContext.getString(AppString.tv_autoplay_setting_description);
            Drawable icon = getActivity().getDrawable(DrawableRes.icon_android_setting_play);
            return new GuidanceStylist.Guidance(title, description, null, icon);
        }

        @Override
        public final void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
            // Only AUTO_PLAY_OFF counts as disabled; any other stored mode checks On.
            boolean autoPlayDisabled = UserSession.getAutoPlayMode() == UserSession.AUTO_PLAY_OFF;

            GuidedAction.Builder builder = new GuidedAction.Builder();
            builder.id(0L);
            // Both actions share one check set, so checking one unchecks the other.
            builder = builder.checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID);
            builder.title(AppContext.getString(AppString.on));
            GuidedAction action = builder.build();
            action.setChecked(!autoPlayDisabled);
            actions.add(action);
            builder = new GuidedAction.Builder();
            builder.id(1L);
            builder = builder.checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID);
            builder.title(AppContext.getString(AppString.off));
            action = builder.build();
            action.setChecked(autoPlayDisabled);
            actions.add(action);

        }

        @Override
        public final void onGuidedActionClicked(GuidedAction action) {
            // Id 1 is the Off action and stores mode 2; any other id stores mode 1.
            if (action.getId() == 1)
                UserSession.setAutoPlayMode(2);
            else
                UserSession.setAutoPlayMode(1);
        }

    }

    /**
     * There is no data on this screen to reload.
     */
    @Override
    public final void refreshAll() {

    }

    @Override
    public final String getScreenName() {
        return "tv_auto_play_settings";
    }

    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent i = new Intent();
        i.setClass(activity, TVAutoPlaySettingActivity.class);
        // Launched for a result with request code 201 and a scene transition animation.
        activity.startActivityForResult(i, 201, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

}
