/*
 * Holds the EpoxyRecyclerView of a plain list layout. The constructor passes the standard
 * arguments up and stores the list view.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class PlainListBaseBinding extends ViewDataBinding {

    // views
    public final EpoxyRecyclerView list;

    public PlainListBaseBinding(Object bindingComponent, View fh, int localFieldCount, EpoxyRecyclerView list) {
        super(bindingComponent, fh, localFieldCount);
        this.list = list;
    }
}
