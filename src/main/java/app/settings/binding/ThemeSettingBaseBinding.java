/*
 * Declares what a theme-screen binding exposes: the toolbar view, fixed at construction, and a
 * bindable night-mode view model that the concrete binding reads.
 */
package app.settings.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.setting.nightmode.NightModeViewModel;

/**
 * Base binding of the theme screen: the toolbar and the night-mode view model that
 * ThemeSettingBinding binds its two switches to.
 */
public abstract class ThemeSettingBaseBinding extends ViewDataBinding {
  @Bindable
  public NightModeViewModel viewModel;

  public final Toolbar toolbar;

  public ThemeSettingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * Each concrete binding defines how a new view model is stored and applied.
   */
  public abstract void setViewModel(NightModeViewModel viewModel);
}
