/*
 * Applies system window insets to the player's root view and passes them to the player view model
 * to update the keyboard height. It lays the screen out again when the bottom inset changes.
 */
package app.fenronor.video.listeners;

import android.view.View;
import android.view.WindowInsets;

import app.account.DisplayUtil;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final VideoPlayerActivity activity;

    public WindowInsetsListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // Bottom padding stays 0, and the bottom inset is only recorded in bottomInset below.
        view.setPadding(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), 0);
        videoPlayerActivity.playerViewModel.getValue().updateKeyboardHeight(windowInsets);
        // Re-layout only when the bottom inset changed in portrait while the keyboard is not shown
        if (DisplayUtil.hasNavigationBar() && videoPlayerActivity.playerViewModel.getValue().isKeyboardShow().getValue() != Boolean.TRUE
                && videoPlayerActivity.orientation == 1
                && videoPlayerActivity.bottomInset != windowInsets.getSystemWindowInsetBottom()) {
            // Storing the inset avoids repeat layouts: a change from 0 to 126 stores 126 and lays
            // out once, and a later 126 does nothing. A null keyboard state counts as not shown.
            videoPlayerActivity.bottomInset = windowInsets.getSystemWindowInsetBottom();
            videoPlayerActivity.updateLayout(false);
        }
        return windowInsets;
    }
}
