/*
 * Base for toolbar layouts that keeps the toolbar view and declares a NightModeViewModel variable,
 * which subclasses set through the abstract setter.
 */
package app.settings.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.setting.nightmode.NightModeViewModel;

public abstract class BaseToolbarBinding extends ViewDataBinding {
  public NightModeViewModel mViewModel;

  public final Toolbar toolbar;

  public BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(NightModeViewModel viewModel);
}
