/*
 * Base for table-row layouts that keeps the icon, title and value views. It also holds four
 * variables for subclasses: a click listener, a PpvTicketLog, and enabled and checked flags.
 */
package app.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ppv.PpvTicketLog;

public abstract class BaseTableItemBinding extends ViewDataBinding {
  public View.OnClickListener mClickListener;

  public PpvTicketLog mViewModel;

  /**
   * Boxed Boolean, so it may be null in addition to true or false.
   */
  public Boolean mEnabled;

  public Boolean mChecked;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView valueView;

  public BaseTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TableLayout root, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
