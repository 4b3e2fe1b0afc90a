/*
 * Abstract binding for a row of three text views (label, value and status) with two Boolean flags
 * that subclasses set through setPrimaryFlag and setSecondaryFlag.
 */
package app.playlist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusLabelBinding extends ViewDataBinding {
  public static final int NO_VALUE = 0;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView status;

  public Boolean mPrimaryFlag;

  public Boolean mSecondaryFlag;

  public StatusLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView value, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
    this.status = status;
  }

  public abstract void setPrimaryFlag(@Nullable Boolean primaryFlag);

  public abstract void setSecondaryFlag(@Nullable Boolean secondaryFlag);
}
