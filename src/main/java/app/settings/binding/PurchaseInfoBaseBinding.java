/*
 * Holds the state of one purchase row for its concrete binding: four bindable values that a caller
 * sets, and four view references fixed at construction.
 */
package app.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ppv.PpvTicketLog;

/**
 * Base binding of one PPV ticket purchase row (model_ppv_ticket_log): the ticket log, the two
 * display flags and the click listener, and the owner and title views that PurchaseInfoBinding
 * fills.
 */
public abstract class PurchaseInfoBaseBinding extends ViewDataBinding {
  /**
   * Boxed Booleans, so this flag and showPayRows may each be null as well as true or false.
   */
  @Bindable
  public Boolean ppvHidden;

  @Bindable
  public Boolean showPayRows;

  @Bindable
  public PpvTicketLog ticketLog;

  @Bindable
  public View.OnClickListener clickListener;

  public final ImageView userIcon;

  public final TextView userIdView;

  public final TableLayout tableLayout;

  public final TextView ticketTitleView;

  /**
   * Keeps the four views exactly as passed; the component, root and local field count go to
   * ViewDataBinding.
   */
  public PurchaseInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userIcon, TextView userIdView, TableLayout tableLayout, TextView ticketTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userIcon = userIcon;
    this.userIdView = userIdView;
    this.tableLayout = tableLayout;
    this.ticketTitleView = ticketTitleView;
  }
}
