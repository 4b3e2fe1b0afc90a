/*
 * Posted task that scrolls a recycler fragment's list to a stored position, and does nothing once
 * the fragment is destroyed.
 */
package app.legacy.navigation;

public final class ScrollRunnable implements Runnable {

    public final BaseRecyclerFragment fragment;
    public final int position;

    public ScrollRunnable(BaseRecyclerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        if (!fragment.isDestroyed) {
            // Jumps instantly when hasMoreScrollDistance reports true, otherwise animates the
            // scroll.
            if (fragment.hasMoreScrollDistance()) {
                fragment.recyclerView.scrollToPosition(position);
            } else {
                fragment.recyclerView.smoothScrollToPosition(position);
            }
        }
    }
}
