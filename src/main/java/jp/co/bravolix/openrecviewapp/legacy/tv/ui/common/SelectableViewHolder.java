/*
 * A card holder that a selection handler can raise and lower. Being selected marks the view and
 * scales it to 110% over 150 ms, and being unselected reverses both.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import android.view.View;

import androidx.leanback.widget.Presenter;

/**
 * A card holder that is told when it becomes the selected card of the search results, and lifts
 * itself while selected.
 */
public class SelectableViewHolder extends Presenter.ViewHolder {

    public SelectableViewHolder(View view) {
        super(view);
    }

    public void onSelected() {
        view.setSelected(true);
        // The animation starts from whatever scale the view has, so a quick unselect interrupts it
        // smoothly.
        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150L);
    }

    public void onUnselected() {
        view.setSelected(false);
        view.animate().scaleX(1f).scaleY(1f).setDuration(150L);
    }
}
