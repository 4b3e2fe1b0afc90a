/*
 * Adapts a CompoundButton check listener to a callback that also receives a position fixed at
 * construction, so one callback can serve many rows. For example, a listener built with position 3
 * reports onItemChecked(3, button, true) when its button becomes checked.
 */
package app.ui.profile.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int position;

    public final CheckedChangeCallback callback;

    public CheckedChangeListener(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onItemChecked(position, buttonView, isChecked);
    }

    public interface CheckedChangeCallback {

        void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
    }

}
