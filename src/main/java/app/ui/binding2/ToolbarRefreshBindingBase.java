/*
 * Holds the list, swipe-to-refresh and toolbar views of a refreshable screen plus the
 * UploadManagerViewModel it shows, with setViewModel left for each concrete binding to implement.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import app.studio.upload.manager.UploadManagerViewModel;

public abstract class ToolbarRefreshBindingBase extends ViewDataBinding {

  public final EpoxyRecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  public final Toolbar toolbar;

  /**
   * Null until setViewModel assigns it; CoordinatorRefreshBinding checks for null before calling
   * refresh on it.
   */
  public UploadManagerViewModel viewModel;

  public ToolbarRefreshBindingBase(Object bindingComponent, View root, int localFieldCount,
      AppBarLayout appbarLayout, EpoxyRecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(UploadManagerViewModel viewModel);
}
