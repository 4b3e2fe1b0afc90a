/*
 * Abstract binding base for a screen with a toolbar, holding that Toolbar and the last
 * XhrPollingSettingViewModel; subclasses implement setViewModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.movie.setting.vm.XhrPollingSettingViewModel;

public abstract class ToolbarDataBinding extends ViewDataBinding {
  public XhrPollingSettingViewModel viewModel;

  public final Toolbar toolbar;

  public ToolbarDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(XhrPollingSettingViewModel viewModel);
}
