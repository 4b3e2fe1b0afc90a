/*
 * Shows a guided-step screen for reading chat aloud. The activity adds ChatTtsFragment as the root
 * step, and the fragment builds three actions in one check set: a settings button (id 0), On (id
 * 1) and Off (id 2). The On and Off checked states come from UserSession. Clicking On or Off
 * stores the flag and logs an analytics event. Clicking the settings button logs its own event and
 * opens a dialog whose button leads to DialogUtils.openSettings.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.core.app.ActivityOptionsCompat;
import androidx.appcompat.app.AlertDialog;

import java.util.List;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.AppString;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.DrawableRes;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.StyleRes;
import jp.co.bravolix.openrecviewapp.legacy.prefs.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.util.Analytics;
import jp.co.bravolix.openrecviewapp.legacy.util.DialogUtils;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseTvActivity;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TVChatTTSSettingActivity extends BaseTvActivity {

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The fragment is added only on a fresh start, since after recreation the fragment manager
        // restores the existing one.
        if (savedState == null)
            GuidedStepFragment.addAsRoot(this, new ChatTtsFragment(), android.R.id.content);
    }

    public static final class ChatTtsFragment extends GuidedStepFragment {

        @Override
        public final GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
            String title = AppContext.getString(AppString.speak_chat_title);
            String description = AppContext.getString(AppString.speak_chat_description);
            Drawable icon = getActivity().getDrawable(DrawableRes.icon_android_chat);
            return new GuidanceStylist.Guidance(title, description, null, icon);
        }

        @Override
        public final void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
            boolean chatTTSOn = UserSession.isChatTtsEnabled();
            GuidedAction.Builder builder = new GuidedAction.Builder();
            builder.id(0L);
            builder = builder.checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID);
            // The settings button sits in the same check set but always starts unchecked, and its
            // click never changes the stored flag.
            builder.title(AppContext.getString(AppString.setting).toUpperCase());
            GuidedAction action = builder.build();
            action.setChecked(false);
            actions.add(action);

            builder = new GuidedAction.Builder();
            builder.id(1L);
            builder = builder.checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID);
            builder.title(AppContext.getString(AppString.on));
            action = builder.build();
            // On and Off take opposite states from the stored flag, so exactly one of them starts
            // checked.
            action.setChecked(chatTTSOn);
            actions.add(action);

            builder = new GuidedAction.Builder();
            builder.id(2L);
            builder = builder.checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID);
            builder.title(AppContext.getString(AppString.off));
            action = builder.build();
            action.setChecked(!chatTTSOn);
            actions.add(action);
        }

        @Override
        public final void onGuidedActionClicked(GuidedAction action) {
            // Id 0 only opens the dialog; the stored setting is left as it is.
            if (action.getId() == 0) {
                // Setting button
                Analytics.logEvent("tv_video_settings", "chat_tts", "setting");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), StyleRes.DialogTheme);
                alertDialogBuilder.setMessage(AppString.tv_message_speak_chat_setting);
                // The dialog has only a positive button; dismissing it by other means does nothing
                // further.
                alertDialogBuilder.setPositiveButton(AppString.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        DialogUtils.openSettings();
                    }
                });
                alertDialogBuilder.create().show();
            } else {
                // Id 1 enables reading aloud and any other id (here only 2) disables it. The
                // logged status matches, for example "off" after clicking id 2.
                boolean selected = action.getId() == 1;
                UserSession.setChatTtsEnabled(selected);

                String status = selected ? "on" : "off";
                Analytics.logEvent("tv_video_settings", "chat_tts", status);
            }
        }

    }

    @Override
    public final void refreshAll() {

    }

    @Override
    public final String getScreenName() {
        return "tv_chat_tts_settings";
    }

    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent i = new Intent();
        i.setClass(activity, TVChatTTSSettingActivity.class);
        // Launched for a result with request code 251 and a scene transition animation.
        activity.startActivityForResult(i, 251, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }
}
