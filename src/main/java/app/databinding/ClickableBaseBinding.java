/*
 * Abstract binding base that declares the two bindable fields, a click listener and a category,
 * which ButtonBinding writes in setVariable and reads in executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.category.Category;

public abstract class ClickableBaseBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public Category mItem;

  public ClickableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
