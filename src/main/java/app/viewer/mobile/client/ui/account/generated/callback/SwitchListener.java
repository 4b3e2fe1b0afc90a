/*
 * Lets one handler serve several switches of a binding: each listener is built with a switch's id
 * and passes that id along on every checked change.
 */
package app.viewer.mobile.client.ui.account.generated.callback;

import android.widget.CompoundButton;

/**
 * Checked-change callback of a binding: forwards each change to the binding's handler together
 * with the id of the switch it was made for.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final SwitchChangeHandler handler;
    private final int sourceId;

    public SwitchListener(SwitchChangeHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs for taps and for setChecked calls that change the state alike, so the handler can
        // tell switches apart only by sourceId.
        handler.onSwitchChanged(sourceId, buttonView, isChecked);
    }

    public interface SwitchChangeHandler {
        void onSwitchChanged(int sourceId, CompoundButton view, boolean isChecked);
    }
}
