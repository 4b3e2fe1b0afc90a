/*
 * Abstract base that holds a recycler view and its swipe-refresh layout, together with a
 * PremiumStateProvider view model. Subclasses implement setViewModel and so decide which dirty
 * bits and rebinds a new model triggers. getViewModel returns the stored value, which is null
 * until one is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.PremiumStateProvider;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    public PremiumStateProvider mViewModel;
    @NonNull
    public final SpacingRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout mRefreshLayout;

    public RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SpacingRecyclerView recyclerView, SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.mRefreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable PremiumStateProvider viewModel);

    @Nullable
    public PremiumStateProvider getViewModel() {
        return mViewModel;
    }
}
