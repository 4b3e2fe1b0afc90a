package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding4.LoginBinding;
import app.discover.follow.FollowTabViewModel;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.TopToolbar;

/**
 * Holds the top toolbar inside an app bar, with an included login binding and the follow tab view
 * model.
 */
public abstract class TopToolbarBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final LoginBinding toolbarLayout;

  public final TopToolbar topToolbar;

  public FollowTabViewModel mViewModel;

  /**
   * The toolbar frame is accepted to match the binding's constructor call, but no field keeps it.
   */
  public TopToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout,
      CoordinatorLayout coordinatorLayout, FrameLayout toolbarFrame, LoginBinding toolbarLayout,
      TopToolbar topToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarLayout = toolbarLayout;
    this.topToolbar = topToolbar;
  }

  public abstract void setViewModel(FollowTabViewModel viewModel);
}
