/*
 * Abstract binding base holding an Epoxy recycler view and a toolbar, with an abstract
 * setViewModel that each subclass implements for a MenuViewModel.
 */
package app.settings.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.setting.menu.MenuViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;

    public RecyclerToolbarBinding(Object o, View root, int i, EpoxyRecyclerView recyclerView, Toolbar toolbar) {
        super(o, root, i);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Each subclass decides whether the model is kept or bound.
     */
    public abstract void setViewModel(MenuViewModel viewModel);
}
