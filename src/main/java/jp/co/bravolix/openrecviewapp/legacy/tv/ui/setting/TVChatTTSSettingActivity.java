package jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v17.leanback.a.j;
import android.support.v17.leanback.widget.r;
import android.support.v17.leanback.widget.s;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AlertDialog;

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

        if (savedState == null)
            j.a(this, new ChatTtsFragment());
    }

    public static final class ChatTtsFragment extends j {

        @Override
        public final r.a_2 b() {
            String title = AppContext.getString(AppString.speak_chat_title);
            String description = AppContext.getString(AppString.speak_chat_description);
            Drawable icon = getActivity().getDrawable(DrawableRes.icon_android_chat);
            return new r.a_2(title, description, null, icon);
        }

        @Override
        public final void a(List<s> actions) {
            boolean chatTTSOn = UserSession.isChatTtsEnabled();
            s.a_2 builder = new s.a_2();
            // ID 0 opens the system settings dialog, and IDs 1 and 2 set TTS on and off; the click
            // handler relies on these IDs.
            builder.a = 0L;
            builder = builder.b();
            builder.b = AppContext.getString(AppString.setting).toUpperCase();
            s action = builder.a();
            // The settings entry is an action, not an option, so it is never shown checked.
            action.i = false;
            actions.add(action);

            builder = new s.a_2();
            builder.a = 1L;
            builder = builder.b();
            builder.b = AppContext.getString(AppString.on);
            action = builder.a();
            action.i = chatTTSOn;
            actions.add(action);

            builder = new s.a_2();
            builder.a = 2L;
            builder = builder.b();
            builder.b = AppContext.getString(AppString.off);
            action = builder.a();
            action.i = !chatTTSOn;
            actions.add(action);
        }

        @Override
        public final void a(s action) {
            // ID 0 only shows the dialog and leaves the stored TTS preference unchanged.
            if (action.a == 0) {
                // Setting button
                Analytics.logEvent("tv_video_settings", "chat_tts", "setting");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), StyleRes.DialogTheme);
                alertDialogBuilder.setMessage(AppString.tv_message_speak_chat_setting);
                alertDialogBuilder.setPositiveButton(AppString.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        DialogUtils.openSettings();
                    }
                });
                alertDialogBuilder.create().show();
            } else {
                // Only ID 1 enables TTS; any other non-zero ID, including 2, disables it.
                boolean selected = action.a == 1;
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
        // Request code 251 lets the caller recognize the result of this screen.
        activity.startActivityForResult(i, 251, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }
}
