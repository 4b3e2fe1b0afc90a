/*
 * Adapts a view click to a callback that also receives a position fixed at construction. For
 * example, a handler built with position 2 calls onItemClicked(2, view) on each click.
 */
package app.ui.profile.listeners;

import android.view.View;

public final class NavigationClickHandler implements View.OnClickListener {

    public final int position;

    public final NavigationClickListener callback;

    public NavigationClickHandler(NavigationClickListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClicked(position, v);
    }

    public interface NavigationClickListener {

        void onItemClicked(int position, View view);

    }
}
