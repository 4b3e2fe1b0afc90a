/*
 * Holds the views of the main notification screen, including an included login layout with its own
 * binding, plus the NotificationViewModel a subclass binds. setViewModel is abstract so the
 * subclass can record the change and schedule a rebind.
 */
package app.notification.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.ui.binding4.LoginBinding;

import jp.co.bravolix.openrecviewapp.feature.notification.ui.NotificationViewModel;

public abstract class NotificationBaseBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinator;

    public final EpoxyRecyclerView recyclerView;

    /**
     * Nested binding for the included login layout; the subclass forwards invalidation, lifecycle
     * owner and execution to it.
     */
    public final LoginBinding loginLayout;

    public final SwipeRefreshLayout swipeRefresh;

    public NotificationViewModel mViewModel;

    public NotificationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CoordinatorLayout coordinator, EpoxyRecyclerView recyclerView,
                                   LoginBinding loginLayout, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.loginLayout = loginLayout;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(NotificationViewModel viewModel);
}
