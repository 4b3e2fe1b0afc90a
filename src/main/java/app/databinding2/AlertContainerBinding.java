/*
 * Abstract binding for a layout that wraps one included DetailBinding and takes three variables:
 * alert colors, a dismiss click listener and a badge count. A subclass implements the setters and
 * pushes each value into that included layout.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.alert.AlertView.AlertColors;
import app.ui.binding4.DetailBinding;

public abstract class AlertContainerBinding extends ViewDataBinding {
  public final DetailBinding includedLayout;

  public AlertColors mAlert;

  public View.OnClickListener mDismissClickListener;

  public Long mBadgeCount;

  /**
   * Only stores the included binding; no variable is applied until a setter or a rebind pass runs.
   */
  public AlertContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailBinding includedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
  }

  public abstract void setAlert(AlertColors alert);

  public abstract void setDismissClickListener(View.OnClickListener dismissClickListener);

  public abstract void setBadgeCount(Long badgeCount);
}
