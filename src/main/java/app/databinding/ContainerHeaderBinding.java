/*
 * Abstract binding that holds a header's LinearLayout container and title TextView and declares no
 * bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerHeaderBinding extends ViewDataBinding {
  /**
   * The value is 0 and is assigned in a static block rather than inline, so it is not a
   * compile-time constant and callers read the field instead of inlining it.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  public ContainerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
  }
}
