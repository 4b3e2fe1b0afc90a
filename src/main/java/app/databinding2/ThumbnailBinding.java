/*
 * Abstract binding for a layout with a thumbnail image, taking one subscription-channel item
 * variable; DEFAULT_FLAG is a public constant fixed at 0 in a static block.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.subscription.SubsChannel;

public abstract class ThumbnailBinding extends ViewDataBinding {
  public final ImageView thumbnailImage;

  public SubsChannel mItem;

  public static final int DEFAULT_FLAG;

  static {
    DEFAULT_FLAG = 0;
  }

  public ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImage, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
  }

  public abstract void setItem(SubsChannel item);
}
