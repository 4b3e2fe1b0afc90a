/*
 * Holds the views of the screen listing more notifications: the app bar, coordinator root, Epoxy
 * recycler view, swipe-refresh wrapper and toolbar. It also holds the view model a subclass binds,
 * and setViewModel is abstract so the subclass can record the change and schedule a rebind.
 */
package app.notification.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import jp.co.bravolix.openrecviewapp.feature.notification.ui.more.MoreNotificationViewModel;

public abstract class MoreNotificationBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CoordinatorLayout coordinator;

    public final EpoxyRecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final Toolbar toolbar;

    /**
     * Assigned through setViewModel; the subclass's executeBindings and refresh callback both read
     * it and must cope with null until a model is set.
     */
    public MoreNotificationViewModel mViewModel;

    public MoreNotificationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppBarLayout appBar, CoordinatorLayout coordinator,
                                       EpoxyRecyclerView recyclerView,
                                       SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MoreNotificationViewModel viewModel);
}
