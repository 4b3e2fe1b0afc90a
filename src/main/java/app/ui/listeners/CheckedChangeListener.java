/*
 * Forwards a CompoundButton checked-state change to a callback, together with a position fixed at
 * construction, so one handler can serve many rows. The position is never updated, so a listener
 * kept after its row moves reports the old one.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckedChangeHandler callback;
    public final int position;

    public CheckedChangeListener(CheckedChangeHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        // A null callback is accepted by the constructor and fails with NullPointerException only
        // here, when the change fires.
        callback.onChecked(position, buttonView, isChecked);
    }

    public interface CheckedChangeHandler {
        void onChecked(final int position, final CompoundButton buttonView, boolean isChecked);
    }
}
