/*
 * Holds the EpoxyRecyclerView of a list layout with no variables. The constructor stores the list
 * view, and NONE is a constant set to 0 in a static block.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    public static final int NONE;
    static {
        NONE = 0;
    }
    // views
    public final EpoxyRecyclerView list;

    public ListBaseBinding(Object bindingComponent, View fh, int localFieldCount, EpoxyRecyclerView list) {
        super(bindingComponent, fh, localFieldCount);
        this.list = list;
    }
}
