/*
 * When run for a UserDetailActivity, looks up the app bar's CoordinatorLayout params and, if an
 * AppBarLayout.Behavior is attached, gives that behavior an AlwaysDragCallback built from the same
 * activity and writes the behavior back to the params.
 */
package app.legacy.ui.channel;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

public final class AppBarSetupRunnable implements Runnable {
    public final UserDetailActivity activity;

    public AppBarSetupRunnable(UserDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        UserDetailActivity userDetailActivity = this.activity;
        // The cast expects the app bar to sit directly inside a CoordinatorLayout; any other
        // parent's params would throw ClassCastException here.
        CoordinatorLayout.LayoutParams l = (CoordinatorLayout.LayoutParams) userDetailActivity.findViewById(R.id.user_detail_app_bar_layout).getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) l.getBehavior();
        // With no behavior attached there is nothing to configure, so the step is skipped.
        if (behavior != null) {
            behavior.setDragCallback(new AlwaysDragCallback(userDetailActivity));
            l.setBehavior(behavior);
        }
    }
}
