/*
 * Abstract base for a list screen. It holds the coordinator, recycler, swipe-refresh container and
 * toolbar views, plus a StateProvider view model that subclasses bind through setViewModel().
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import app.base.StateProvider;

public abstract class ListBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinator;

    public final EpoxyRecyclerView recycler;

    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    /**
     * Null until a subclass's setViewModel() assigns it; it may be set back to null.
     */
    public StateProvider viewModel;

    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, CoordinatorLayout coordinator, EpoxyRecyclerView recycler, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(StateProvider viewModel);

}
