/*
 * Abstract base for a refreshable list layout. It holds the coordinator, a SpacingRecyclerView and
 * the SwipeRefreshLayout around it, plus a bindable StateProvider that subclasses receive through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.StateProvider;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public abstract class RefreshListBaseBinding extends ViewDataBinding
{
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final SpacingRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * May be null, so binding code that reads it must allow for no state provider.
     */
    @Bindable
    @Nullable
    public StateProvider viewModel;
    
    public RefreshListBaseBinding(final Object o, final View view, final int n, final CoordinatorLayout coordinatorLayout, final SpacingRecyclerView spacingRecyclerView, final SwipeRefreshLayout swipeRefreshLayout) {
        super(o, view, n);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = spacingRecyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
    
    /**
     * Each concrete binding decides how the state provider drives its views.
     */
    public abstract void setViewModel(@Nullable final StateProvider p0);
}
