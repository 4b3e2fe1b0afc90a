/*
 * Abstract data-binding base for a browse screen. It keeps final references to the views of its
 * collapsing app bar, refreshable list and empty/content containers, plus one bindable
 * BrowseViewModel. Concrete subclasses resolve the views, pass them to the constructor and must
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.browse.BrowseViewModel;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.TopToolbar;

public abstract class BrowseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SpacingRecyclerView recyclerView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TopToolbar toolbar;

  @Bindable
  public BrowseViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged as the number of observable slots this
   * binding tracks.
   */
  public BrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, SpacingRecyclerView recyclerView,
      FrameLayout frameLayout, FrameLayout emptyContainer, FrameLayout contentContainer,
      SwipeRefreshLayout refreshLayout, TopToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.contentContainer = contentContainer;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * This is abstract, so each concrete layout binding decides how the model is stored and when a
   * rebind is scheduled.
   */
  public abstract void setViewModel(BrowseViewModel viewModel);
}
