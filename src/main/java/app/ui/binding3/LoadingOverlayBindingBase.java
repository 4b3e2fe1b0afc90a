/*
 * Abstract binding base that only holds a nullable enabled value for subclasses to bind.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingOverlayBindingBase extends ViewDataBinding {
  public Boolean enabled;

  public LoadingOverlayBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
