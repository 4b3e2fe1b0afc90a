/*
 * The listener keeps the overlay it was built for and reads that view's pendingSeek on every tap.
 */
package app.viewer.main.modules.legacy.ui.widget;

import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.ui.widget.SeekInteractionView;

/**
 * A tap on the seek overlay while it shows repeats the latest seek step, adding to the total.
 */
public class SeekClickListener implements View.OnClickListener {
    private final SeekInteractionView view;

    public SeekClickListener(SeekInteractionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Zero means no step to repeat, so the tap does nothing. A step of 10 is passed to addSeek
        // as 10, and a negative step is passed as is.
        if (view.pendingSeek != 0) {
            view.addSeek(view.pendingSeek);
        }
    }
}
