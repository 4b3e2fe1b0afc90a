/*
 * Abstract binding for a settings screen made of a toolbar, a DateTimeLayoutBinding row and a menu
 * item binding, driven by an UploadDetailViewModel. SettingsBinding supplies the concrete setter
 * and the rebinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;

import upload.detail.UploadDetailViewModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  /**
   * Current view model; SettingsBinding reads its publishDate and category LiveData values from
   * it.
   */
  public UploadDetailViewModel viewModel;
  @NonNull
  public final DateTimeLayoutBinding dateTimeLayout;
  @NonNull
  public final MovieItemBaseBinding menuLayout;

  @NonNull
  public final SettingToolbar toolbar;

  public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateTimeLayoutBinding dateTimeLayout, MovieItemBaseBinding menuLayout, SettingToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimeLayout = dateTimeLayout;
    this.menuLayout = menuLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable UploadDetailViewModel viewModel);

}
