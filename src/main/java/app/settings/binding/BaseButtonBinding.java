package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonBinding extends ViewDataBinding {
  /**
   * Assigned by subclasses' setVariable(); writing it directly sets no dirty flag.
   */
  public View.OnClickListener mClickListener;

  public BaseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
