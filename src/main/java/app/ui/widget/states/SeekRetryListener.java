/*
 * A click handler bound to one SeekInteractionView, using its public pendingSeek field and addSeek
 * method.
 */
package app.ui.widget.states;

import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.ui.widget.SeekInteractionView;

/**
 * Applies the pending seek of the view when clicked.
 */
public class SeekRetryListener implements View.OnClickListener {

    public final SeekInteractionView seekView;

    public SeekRetryListener(SeekInteractionView view) {
        this.seekView = view;
    }

    @Override
    public void onClick(View v) {
        // Only a positive pending seek is applied. Zero or a negative value leaves the view
        // untouched.
        if (seekView.pendingSeek > 0) {
            seekView.addSeek(seekView.pendingSeek);
        }
    }
}
