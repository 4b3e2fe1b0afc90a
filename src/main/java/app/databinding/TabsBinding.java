/*
 * Abstract binding that keeps final references to the views of a tabbed screen: its coordinator,
 * app bar, toolbar, tabs and TabViewPager. It declares no bindable variables, so all its behaviour
 * comes from the views that the subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.bravolix.openrecviewapp.core.ui.analytics.widget.TabViewPager;

public abstract class TabsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabViewPager viewPager;

  /**
   * The views are resolved by the concrete subclass, and this parameter order is the order in
   * which the subclass passes its binding slots.
   */
  public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinatorLayout, TabLayout tabLayout, Toolbar toolbar,
      TabViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
