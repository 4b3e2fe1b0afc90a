package jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v17.leanback.a.j;
import android.support.v17.leanback.widget.r;
import android.support.v17.leanback.widget.s;
import android.support.v4.app.ActivityOptionsCompat;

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

        // The fragment is added only on first creation; after recreation the restored one is
        // reused.
        if (savedState == null)
            j.a(this, new AutoPlayFragment());
    }

    public static final class AutoPlayFragment extends j {

        @Override
        public final r.a_2 b() {
            String title = AppContext.getString(AppString.tv_autoplay_setting_title);
            String description = AppContext.getString(AppString.tv_autoplay_setting_description);
            Drawable icon = getActivity().getDrawable(DrawableRes.icon_android_setting_play);
            return new r.a_2(title, description, null, icon);
        }

        @Override
        public final void a(List<s> actions) {
            boolean autoPlayDisabled = SettingPresenter.isAutoPlayDisabled();

            s.a_2 builder = new s.a_2();
            // ID 0 is "on" and ID 1 is "off"; the click handler depends on these IDs.
            builder.a = 0L;
            builder = builder.b();
            builder.b = AppContext.getString(AppString.on);
            s action = builder.a();
            // The checked state shows the stored preference: on is checked unless autoplay is
            // disabled.
            action.i = !autoPlayDisabled;
            actions.add(action);
            builder = new s.a_2();
            builder.a = 1L;
            builder = builder.b();
            builder.b = AppContext.getString(AppString.off);
            action = builder.a();
            action.i = autoPlayDisabled;
            actions.add(action);

        }

        @Override
        public final void a(s action) {
            // ID 1 (off) stores mode 2; any other ID stores mode 1.
            if (action.a == 1)
                UserSession.setAutoPlayMode(2);
            else
                UserSession.setAutoPlayMode(1);
        }

    }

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
        // Request code 201 lets the caller recognize the result of this screen.
        activity.startActivityForResult(i, 201, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

}
