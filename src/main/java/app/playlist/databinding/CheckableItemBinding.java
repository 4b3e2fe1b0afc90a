/*
 * Abstract binding for a checkable row with a checkbox, icon and title, holding the checked state,
 * label, click listener and visibility flag that a subclass applies to those views.
 */
package app.playlist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckableItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Boxed and may be null; the subclass unboxes it with safeUnbox, so null binds the checkbox as
   * unchecked.
   */
  public Boolean mChecked;

  public String mLabel;

  public View.OnClickListener mClickListener;

  public Boolean mVisible;

  public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.icon = icon;
    this.title = title;
  }
}
