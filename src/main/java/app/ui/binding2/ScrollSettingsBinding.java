/*
 * Abstract binding for a scrolling settings screen that holds a toolbar, save and cancel buttons,
 * and several included panels exposed as their own bindings, such as two DateTimeLayoutBinding
 * rows, an image placeholder and an edit-text panel. The UploadEditorViewModel arrives through
 * setViewModel, which a concrete subclass implements; this class only keeps the references.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;

import app.studio.upload.editor.listeners.UploadEditorViewModel;

public abstract class ScrollSettingsBinding extends ViewDataBinding {
  public UploadEditorViewModel viewModel;
  @NonNull
  public final SettingSwitchBinding header;
  @NonNull
  public final com.google.android.material.button.MaterialButton saveButton;
  /**
   * firstPanel and secondPanel share one row binding type, so each row's title, subtitle and value
   * are set separately through its own field.
   */
  @NonNull
  public final DateTimeLayoutBinding firstPanel;
  @NonNull
  public final DateTimeLayoutBinding secondPanel;
  @NonNull
  public final EditTextBinding2 footer;
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;
  @NonNull
  public final com.google.android.material.button.MaterialButton cancelButton;
  @NonNull
  public final PublicSettingBinding summaryPanel;
  @NonNull
  public final UploadStatusBindingBase detailPanel;
  @NonNull
  public final ImagePlaceholderBinding imagePanel;
  @NonNull
  public final EditTextBinding editPanel;
  @NonNull
  public final SettingToolbar toolbarView;

  public ScrollSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingSwitchBinding header, MaterialButton saveButton, DateTimeLayoutBinding firstPanel,
      DateTimeLayoutBinding secondPanel, EditTextBinding2 footer, NestedScrollView scrollView,
      MaterialButton cancelButton, PublicSettingBinding summaryPanel,
      UploadStatusBindingBase detailPanel, ImagePlaceholderBinding imagePanel,
      EditTextBinding editPanel, SettingToolbar toolbarView) {
    // This constructor only stores the given children. Attaching them with setContainedBinding and
    // calling invalidateAll is left to the concrete subclass, as SettingsBinding does for its own
    // base.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.saveButton = saveButton;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.footer = footer;
    this.scrollView = scrollView;
    this.cancelButton = cancelButton;
    this.summaryPanel = summaryPanel;
    this.detailPanel = detailPanel;
    this.imagePanel = imagePanel;
    this.editPanel = editPanel;
    this.toolbarView = toolbarView;
  }

  public abstract void setViewModel(@Nullable UploadEditorViewModel viewModel);

}
