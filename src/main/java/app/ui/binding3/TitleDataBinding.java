/*
 * Abstract binding base holding one title string that subclasses set and display.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleDataBinding extends ViewDataBinding {
  public String title;

  public TitleDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
