/*
 * Abstract binding for an image slot with a placeholder, bound to a MovieSource item and a
 * placeholder-visibility flag. PlaceholderItemBinding implements the setters and loads the item's
 * thumbnail into image.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.MovieSource;

public abstract class ImagePlaceholderBinding extends ViewDataBinding {
  /**
   * Both values may be null; PlaceholderItemBinding passes them on unchanged during
   * executeBindings.
   */
  public MovieSource item;
  public Boolean placeholderVisible;
  @NonNull
  public final ImageView image;

  public ImagePlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout placeholder, ImageView placeholderImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setItem(@Nullable MovieSource item);

  public abstract void setPlaceholderVisible(@Nullable Boolean placeholderVisible);

}
