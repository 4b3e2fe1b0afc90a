package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the button layout (layout_button). The fields hold the values last passed to
 * the setters. All are boxed, so each may be null. As RoundedButtonBinding binds them, enabled
 * sets the width flag and alpha the height.
 */
public abstract class LayoutButtonBinding extends ViewDataBinding {
  public Drawable background;

  public Float textSize;

  public Boolean enabled;

  public Boolean showing;

  public View.OnClickListener clickListener;

  public Float alpha;

  public Integer textColor;

  public String text;

  public LayoutButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBackgroundDrawable(@Nullable Drawable background);

  public abstract void setTextSizePx(@Nullable Float textSize);

  public abstract void setEnabledFlag(@Nullable Boolean enabled);

  public abstract void setShowing(@Nullable Boolean showing);

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setAlphaValue(@Nullable Float alpha);

  public abstract void setTextColor(@Nullable Integer textColor);

  public abstract void setText(@Nullable String text);
}
