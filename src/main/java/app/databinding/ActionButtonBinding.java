/*
 * Abstract data-binding base for a one-button layout, declaring two bindable fields that the
 * concrete class reads: a click listener and a Toast2 model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.domain.toast.Toast2;

public abstract class ActionButtonBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public Toast2 mModel;

  public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
