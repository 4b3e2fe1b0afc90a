/*
 * Abstract binding for a row that shows a label, a value and an icon, with two bindable variables:
 * a GameDetail model and a click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.game.model.GameDetail;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ImageView iconView;

  @Bindable
  public GameDetail mModel;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The views come already resolved from the concrete subclass; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, TextView valueView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
    this.iconView = iconView;
  }
}
