/*
 * Declares the views and the view model field that a category tab binding exposes. A concrete
 * subclass takes the views from the layout, passes them through this constructor, and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.category.CategoryTabViewModel;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.TopToolbar;

public abstract class CategoryTabBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final SpacingRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TopToolbar toolbar;

    public CategoryTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinator, SpacingRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TopToolbar toolbar) {
        // _localFieldCount sets how many observed field slots the base binding keeps for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(CategoryTabViewModel viewModel);

    public CategoryTabViewModel viewModel;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
