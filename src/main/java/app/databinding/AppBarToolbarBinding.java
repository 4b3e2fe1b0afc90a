/*
 * Abstract binding base for a layout with a coordinator layout and a toolbar. It keeps references
 * to those two views and passes the binding component, root and local field count up to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarToolbarBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final Toolbar toolbar;

  /**
   * The app bar layout and fragment container view are accepted here but not kept in fields.
   */
  public AppBarToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, CoordinatorLayout coordinatorLayout,
      FragmentContainerView fragmentContainerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }
}
