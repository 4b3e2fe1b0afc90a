/*
 * Holds the app bar, coordinator and top toolbar of a screen whose layout also carries a fragment
 * container, for a concrete binding to fill in.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.TopToolbar;

public abstract class TopToolbarBaseBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinator;

  public final TopToolbar topToolbar;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding before storing the
   * three views.
   */
  public TopToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinator, FragmentContainerView fragmentContainer,
      TopToolbar topToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.topToolbar = topToolbar;
  }
}
