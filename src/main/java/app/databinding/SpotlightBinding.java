/*
 * Abstract binding for a spotlight pager layout that holds an Indicator, a TouchHandler and a
 * ViewPager2, plus a bindable SpotlightViewModel. Subclasses must implement setViewModel.
 * getViewModel returns the mViewModel field as it stands, which is null until a model is stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.Indicator;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.SpotlightViewModel;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.TouchHandler;

public abstract class SpotlightBinding extends ViewDataBinding {
  @NonNull
  public final Indicator indicator;

  @NonNull
  public final TouchHandler touchHandler;

  @NonNull
  public final ViewPager2 pager;

  @Bindable
  public SpotlightViewModel mViewModel;

  /**
   * The views are resolved by a concrete subclass and passed in; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public SpotlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Indicator indicator, TouchHandler touchHandler, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.touchHandler = touchHandler;
    this.pager = pager;
  }

  public abstract void setViewModel(SpotlightViewModel viewModel);

  public SpotlightViewModel getViewModel() {
    return mViewModel;
  }
}
