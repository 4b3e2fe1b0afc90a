/*
 * Holds the views and included child bindings of an upload settings screen, from the toolbar and
 * scrolling panels to the save button, together with the UploadNewViewModel they display. The
 * constructor passes root and localFieldCount to ViewDataBinding and keeps every view and binding
 * it receives in a final field. Setting the view model goes through the abstract setViewModel,
 * which leaves it to the concrete binding to decide how the model is stored and which dirty bits
 * it marks.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.studio.upload.UploadNewViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;

public abstract class SettingsBindingBase extends ViewDataBinding {

  public final SettingSwitchBinding headerView;
  public final DateTimeLayoutBinding firstPanel;
  public final DateTimeLayoutBinding secondPanel;
  public final EditTextBinding2 titlePanel;
  public final NestedScrollView scrollView;
  public final PublicSettingBinding contentPanel;
  public final ConstraintLayout rootLayout;
  public final UploadStatusBindingBase footerPanel;
  public final ImagePlaceholderBinding actionPanel;
  public final MaterialButton saveButton;
  public final EditTextBinding hintPanel;
  public final SettingToolbar toolbar;

  /**
   * Mutable and null until setViewModel or a concrete binding assigns it.
   */
  public UploadNewViewModel viewModel;

  public SettingsBindingBase(Object bindingComponent, View root, int localFieldCount,
      SettingSwitchBinding headerView, DateTimeLayoutBinding firstPanel,
      DateTimeLayoutBinding secondPanel, EditTextBinding2 titlePanel, NestedScrollView scrollView,
      PublicSettingBinding contentPanel, ConstraintLayout rootLayout,
      UploadStatusBindingBase footerPanel, ImagePlaceholderBinding actionPanel,
      MaterialButton saveButton, EditTextBinding hintPanel, SettingToolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.headerView = headerView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.titlePanel = titlePanel;
    this.scrollView = scrollView;
    this.contentPanel = contentPanel;
    this.rootLayout = rootLayout;
    this.footerPanel = footerPanel;
    this.actionPanel = actionPanel;
    this.saveButton = saveButton;
    this.hintPanel = hintPanel;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(UploadNewViewModel viewModel);
}
