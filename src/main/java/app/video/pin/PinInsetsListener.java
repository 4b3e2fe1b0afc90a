/*
 * Applies window insets to the pin chat input view: the left, top and right system insets become
 * padding, and the insets go to the settings view model to update the keyboard height.
 */
package app.video.pin;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;

public final class PinInsetsListener implements View.OnApplyWindowInsetsListener
{
    public final VideoPinChatInputActivity activity;

    @Override
    public final WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        final VideoPinChatInputActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Bottom padding is 0, so the bottom inset, where the keyboard sits, is handled through
        // updateKeyboardHeight instead of shrinking the view.
        view.setPadding(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), 0);
        activity.settingsViewModel.getValue().updateKeyboardHeight(windowInsets);
        // Returned unchanged, so the insets are not consumed here.
        return windowInsets;
    }

    public PinInsetsListener(final VideoPinChatInputActivity activity) {
        this.activity = activity;
    }
}
