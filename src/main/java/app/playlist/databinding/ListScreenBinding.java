/*
 * Abstract binding for a list screen made of a coordinator layout, a swipe-to-refresh layout, a
 * spacing recycler view and a toolbar, driven by a MoreUserPlaylistsViewModel. Subclasses
 * implement setViewModel to store the view model and schedule a rebind.
 */
package app.playlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.playlist.ui.more.MoreUserPlaylistsViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SpacingRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public MoreUserPlaylistsViewModel mViewModel;

  /**
   * The app bar layout is accepted but not stored; only the four other views become fields.
   */
  public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, CoordinatorLayout coordinatorLayout,
      SpacingRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MoreUserPlaylistsViewModel viewModel);
}
