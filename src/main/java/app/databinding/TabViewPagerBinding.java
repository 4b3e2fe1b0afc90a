/*
 * Abstract binding base for a layout pairing a TabLayout with a TabViewPager. It only stores the
 * two views and passes the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import jp.co.bravolix.openrecviewapp.core.ui.analytics.widget.TabViewPager;

public abstract class TabViewPagerBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final TabViewPager viewPager;

  public TabViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TabViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
