/*
 * Abstract binding that exposes a title and a subtitle text view and declares no bound variables
 * of its own.
 */
package app.playlist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  public static final int NO_VALUE = 0;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The parameters named title and subtitle become the titleView and subtitleView fields.
   */
  public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = title;
    this.subtitleView = subtitle;
  }
}
