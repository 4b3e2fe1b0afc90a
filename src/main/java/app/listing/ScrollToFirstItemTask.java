/*
 * Runs after an orientation change to keep the list at its first visible row. It reads the first
 * visible position, dismisses the loading view and scrolls back to that position. Only positions
 * beyond the adapter's item count are scaled by scrollFactor. Finally it resets scrollFactor to 1.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.rows.RowItem;

public final class ScrollToFirstItemTask implements Runnable {
    public final ListingFragment owner;

    public ScrollToFirstItemTask(ListingFragment listingFragment) {
        this.owner = listingFragment;
    }

    @Override
    public final void run() {
        ListingFragment listingFragment = this.owner;
        if (listingFragment.recyclerView.isAttachedToWindow()) {
            RecyclerView recyclerView = listingFragment.recyclerView;
            int i2 = 0;
            if (recyclerView != null) {
                // The cast requires the recycler view to use a LinearLayoutManager.
                i2 = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            }
            listingFragment.dismissLoading();
            // Position 0, and the -1 returned when nothing is visible, both skip scrolling.
            if (i2 > 0) {
                for (RowItem rowItem : listingFragment.adapter.items) {
                }
                int itemCount = listingFragment.adapter.getItemCount() + 0;
                int i3 = i2 - itemCount;
                // Only a position past the item count is scaled. Example: count 20, position 25,
                // factor 2 gives 20 + ceil(2 * 5) = 30. Position 5 with count 20 gives -15 and
                // stays 5.
                if (i3 > 0) {
                    i2 = (int) (Math.ceil((float) listingFragment.scrollFactor * i3 / 1) + itemCount);
                }
                listingFragment.recyclerView.scrollToPosition(i2);
            }
            // The factor is reset even when no scroll happened, so it applies to one restore only.
            listingFragment.scrollFactor = 1;
        }
    }
}
