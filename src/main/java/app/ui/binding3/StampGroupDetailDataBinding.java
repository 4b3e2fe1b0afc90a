/*
 * Abstract binding base for stamp group header layouts. It holds the six views a subclass resolves
 * and passes in, plus three variables that the subclass stores and binds: a StampGroupDetail, a
 * nullable enabled flag and a click listener.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.channel.state.StampGroupDetail;

public abstract class StampGroupDetailDataBinding extends ViewDataBinding {
  public StampGroupDetail stampGroupDetail;

  public Boolean enabled;

  public View.OnClickListener clickListener;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView linkText;

  public StampGroupDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonText, TextView descriptionText, TextView titleText, TextView infoText,
      ImageView icon, TextView linkText) {
    // The views are stored as given, and ModelStampGroupHeaderBinding clears their tags after this
    // runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonText = buttonText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.infoText = infoText;
    this.icon = icon;
    this.linkText = linkText;
  }
}
