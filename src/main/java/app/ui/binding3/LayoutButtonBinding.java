package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a button layout. The fields hold the values last passed to the setters. All are
 * boxed, so each may be null.
 */
public abstract class LayoutButtonBinding extends ViewDataBinding {
  public Boolean checked;

  public View.OnClickListener clickListener;

  public Boolean visible;

  public String text;

  public Drawable iconDrawable;

  public Integer color;

  public Float elevation;

  public Float alpha;

  public LayoutButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(@Nullable Drawable iconDrawable);

  public abstract void setElevation(@Nullable Float elevation);

  public abstract void setOnClick(@Nullable View.OnClickListener clickListener);

  public abstract void setText(@Nullable String text);

  public abstract void setColor(@Nullable Integer color);

  public abstract void setAlpha(@Nullable Float alpha);

  public abstract void setChecked(@Nullable Boolean checked);

  /**
   * Whatever is passed here is stored in the field named visible.
   */
  public abstract void setEnabled(@Nullable Boolean visible);
}
