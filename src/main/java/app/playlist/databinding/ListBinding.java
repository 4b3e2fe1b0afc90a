/*
 * Abstract data-binding base for a screen made of a coordinator layout, a swipe-to-refresh layout
 * and an Epoxy list. It holds those views as final fields next to a StateProvider variable, and
 * each concrete binding supplies the setter that schedules a rebind.
 */
package app.playlist.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.base.StateProvider;

public abstract class ListBinding extends ViewDataBinding {

    // views
    public final CoordinatorLayout coordinatorLayout;
    public final EpoxyRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    // variables
    public StateProvider viewModel;

    public ListBinding(Object bindingComponent, View view, int localFieldCount,
                       CoordinatorLayout coordinatorLayout2, EpoxyRecyclerView epoxyRecyclerView, SwipeRefreshLayout swipeRefreshLayout2) {
        super(bindingComponent, view, localFieldCount);
        this.coordinatorLayout = coordinatorLayout2;
        this.recyclerView = epoxyRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }

    public abstract void setViewModel(StateProvider viewModel);
}
