/*
 * Abstract binding for an overlay row with an icon view, taking a click listener and a
 * subscription-channel item for a subclass to bind to its views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.subscription.SubsChannel;

public abstract class OverlayBinding extends ViewDataBinding {
  public final ImageView iconView;

  public View.OnClickListener mClickListener;

  public SubsChannel mItem;

  public OverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout textLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setItem(SubsChannel item);
}
