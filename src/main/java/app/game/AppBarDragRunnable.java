/*
 * Makes the game detail screen's app bar always draggable. When run, it finds the app bar view,
 * reads the behavior from its coordinator layout params, and sets an always-true drag callback on
 * it.
 */
package app.game;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.game.GameDetailActivity;

/**
 * アプリバーを常にドラッグ可能にする。
 */
public final class AppBarDragRunnable implements Runnable {
    public final GameDetailActivity activity;
    public AppBarDragRunnable(final GameDetailActivity a) {
        activity = a;
    }
    @Override public final void run() {
        final GameDetailActivity a = activity;
        final View appBarLayout = a.findViewById(R.id.game_detail_app_bar_layout);
        // Both casts expect a coordinator layout parent holding an AppBarLayout.Behavior; another
        // parent or behavior type throws ClassCastException.
        final CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) appBarLayoutParams.getBehavior();
        // With no behavior on the params there is nothing to hook, so the run changes nothing.
        if (behavior != null) {
            behavior.setDragCallback(new AlwaysDragCallback(a));
            appBarLayoutParams.setBehavior(behavior);
        }
    }
}
