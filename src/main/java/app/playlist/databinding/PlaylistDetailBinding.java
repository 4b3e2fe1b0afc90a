/*
 * Abstract binding for the playlist detail screen: an app bar with a collapsing toolbar over a
 * content frame, plus an included info layout exposed as a nested TintedFormBinding. It holds a
 * PlaylistDetailViewModel that subclasses receive through setViewModel.
 */
package app.playlist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.playlist.detail.ui.PlaylistDetailViewModel;

public abstract class PlaylistDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nested binding for an included layout, so it has its own variables and rebind cycle rather
   * than being a plain view.
   */
  @Nullable
  public final TintedFormBinding playlistInfo;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout thumbnailWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarWrapper;

  public PlaylistDetailViewModel mViewModel;

  /**
   * Ten views come in, but the fragment container and the space frame are not stored as fields.
   */
  public PlaylistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinatorLayout, FragmentContainerView fragmentContainerView,
      TintedFormBinding playlistInfo, FrameLayout contentFrame, FrameLayout space,
      ConstraintLayout thumbnailWrapper, Toolbar toolbar, FrameLayout toolbarWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.playlistInfo = playlistInfo;
    this.contentFrame = contentFrame;
    this.thumbnailWrapper = thumbnailWrapper;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
  }

  /**
   * Subclasses store the view model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PlaylistDetailViewModel viewModel);
}
