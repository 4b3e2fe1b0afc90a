/*
 * Abstract binding base for a filter item holding a hint, a label, a nullable selected flag and a
 * click listener, each written through an abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FilterItemBinding extends ViewDataBinding {
  public String mHint;

  public String mLabel;

  public Boolean mSelected;

  public View.OnClickListener mClickListener;

  public FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setHint(String hint);

  public abstract void setLabel(String label);

  public abstract void setSelected(Boolean selected);
}
