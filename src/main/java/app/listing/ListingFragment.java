/*
 * Base list fragment that records the orientation flag and scroll factor when its view is created.
 * It then registers a LayoutChangeListener on the recycler view, which uses both values to restore
 * the scroll position after a rotation.
 */
package app.listing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account.DisplayUtil;
import app.legacy.navigation.BaseRecyclerFragment;

public abstract class ListingFragment extends BaseRecyclerFragment {
    /**
     * True when not in landscape; LayoutChangeListener compares it against the current
     * orientation.
     */
    public boolean offline;
    /**
     * Multiplier ScrollToFirstItemTask applies to positions past the adapter's item count; it is
     * reset to 1 after each use.
     */
    public int scrollFactor;

    @Override
    public View onCreateView(LayoutInflater fragmentLayout, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(fragmentLayout, parent, savedInstanceState);
        this.offline = !DisplayUtil.isLandscape(getContext());
        this.scrollFactor = 1;
        // The recycler view must already exist here, which is why this comes after
        // super.onCreateView.
        this.recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(this));
        return view;
    }
}
