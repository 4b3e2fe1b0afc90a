/*
 * Watches the fragment's list for layout changes and compares the current orientation flag with
 * the one stored on the fragment. When the flag changes, it updates the fragment and posts a
 * ScrollToFirstItemTask.
 */
package app.listing;

import android.view.View;

import app.account.DisplayUtil;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ListingFragment owner;

    public LayoutChangeListener(ListingFragment listingFragment) {
        this.owner = listingFragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        ListingFragment listingFragment = this.owner;
        // The flag is true when the device is not in landscape.
        boolean offline = !DisplayUtil.isLandscape(listingFragment.getContext());
        if (listingFragment.offline != offline) {
            listingFragment.offline = offline;
            // Posting runs the scroll after the current layout pass ends, not in the middle of it.
            view.post(new ScrollToFirstItemTask(listingFragment));
        }
    }
}
