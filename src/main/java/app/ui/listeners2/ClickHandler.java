/*
 * Click listener tied to a fixed position; each click passes that position and the clicked view to
 * the callback.
 */
package app.ui.listeners2;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public interface ActionHandler {
        void onItemClick(int position, View targetItem);
    }

    public final ActionHandler callback;

    public final int position;

    public ClickHandler(ActionHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback is called without a null check, so it must be non-null when a click
        // arrives.
        callback.onItemClick(position, v);
    }
}
