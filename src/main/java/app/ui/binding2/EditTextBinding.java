/*
 * Abstract binding for a layout with an editable text field and a label, whose EditorContract view
 * model a concrete subclass applies through setViewModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.EditorContract;

public abstract class EditTextBinding extends ViewDataBinding {
  public EditorContract viewModel;
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView label;

  public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, TextView title, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.label = label;
  }

  public abstract void setViewModel(@Nullable EditorContract viewModel);

}
