/*
 * Abstract base for a list screen built on a spacing recycler. It holds the app bar, coordinator,
 * recycler, swipe-refresh and toolbar views, plus a StateProvider view model that subclasses bind
 * through setViewModel().
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.base.StateProvider;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public abstract class SpacedListBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CoordinatorLayout coordinator;

    public final SpacingRecyclerView recycler;

    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    /**
     * Null until a subclass's setViewModel() assigns it; it may be set back to null.
     */
    public StateProvider viewModel;

    /**
     * The views are stored as passed in; a subclass maps the layout and supplies them.
     */
    public SpacedListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator, SpacingRecyclerView recycler, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(StateProvider viewModel);

    /** The list, under the name the screens read it by. */
    public SpacingRecyclerView getRecyclerView() {
        return recycler;
    }

}
