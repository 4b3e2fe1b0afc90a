/*
 * Abstract base for a layout binding that holds only a click listener, which subclasses apply to
 * their views.
 */
package app.playlist.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBinding extends ViewDataBinding {
  public View.OnClickListener mClickListener;

  public ActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
