/*
 * Abstract data-binding base that holds the Epoxy recycler view and toolbar passed in by a
 * subclass constructor, leaving all binding logic to subclasses.
 */
package app.settings.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class BaseRecyclerToolbarBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * The first three arguments go straight to ViewDataBinding; the two views are kept as given.
     */
    public BaseRecyclerToolbarBinding(Object o, View root, int i, EpoxyRecyclerView recyclerView, Toolbar toolbar) {
        super(o, root, i);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
