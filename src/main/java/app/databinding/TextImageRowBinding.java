/*
 * Abstract base for a row binding with a title, subtitle and icon. It holds the bindable Spotlight
 * model and click listener, plus final references to the three views given to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.spotlight.Spotlight;

public abstract  class TextImageRowBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  public Spotlight mModel;
  @Nullable
  @Bindable
  public View.OnClickListener mClickListener;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView subtitleView;
  public TextImageRowBinding(Object bindingComponent, View root2, int localFieldCount
    , TextView titleView
    , ImageView iconView
    , TextView subtitleView
) {
    // The views are captured once here and never reassigned.
    super(bindingComponent, root2, localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }
}
