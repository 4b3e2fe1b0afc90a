/*
 * Declares the bindable values and the three text views of a row with a title, subtitle and value,
 * plus flags for an arrow and a divider. A concrete subclass implements the abstract setters, and
 * SettingsBinding drives one of these rows through setTitle and setSubtitle.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a title/subtitle/value row with an optional arrow and divider.
 */
public abstract class DateTimeLayoutBinding extends ViewDataBinding {
  public Boolean showDivider;
  public View.OnClickListener clickListener;
  public Boolean showValue;
  public Boolean showArrow;
  public String title;
  public String subtitle;
  public String value;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView valueView;

  /**
   * titleView, subtitleView and valueView are fixed here and never reassigned, so callers may keep
   * them for the binding's lifetime.
   */
  public DateTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = title;
    this.subtitleView = subtitle;
    this.valueView = value;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  public abstract void setShowValue(@Nullable Boolean showValue);

  public abstract void setValue(@Nullable String value);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setShowArrow(@Nullable Boolean showArrow);

}
