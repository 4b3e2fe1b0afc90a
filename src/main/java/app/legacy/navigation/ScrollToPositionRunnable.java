package app.legacy.navigation;

/** Smooth-scrolls a fragment's list to a position unless the fragment is destroyed. */
public class ScrollToPositionRunnable implements Runnable {
    public final BaseRecyclerFragment fragment;
    public final int position;

    public ScrollToPositionRunnable(BaseRecyclerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // The fragment may be destroyed before a delayed post runs; in that case the scroll is
        // skipped.
        if (!this.fragment.isDestroyed) {
            this.fragment.recyclerView.smoothScrollToPosition(this.position);
        }
    }
}
