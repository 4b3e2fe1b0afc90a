/*
 * Abstract holder for a layout with a CoordinatorLayout root, a SwipeRefreshLayout and a
 * SpacingRecyclerView, plus a StateProvider model slot that a concrete binding fills through
 * setViewModel.
 */
package app.playlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.StateProvider;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final SpacingRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Nullable
  public StateProvider viewModel;

  /**
   * Only stores the three views, and no binding logic lives here.
   */
  public RecyclerRefreshBinding(@Nullable final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final CoordinatorLayout rootLayout,
      @NonNull final SpacingRecyclerView recyclerView,
      @NonNull final SwipeRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable StateProvider viewModel);
}
