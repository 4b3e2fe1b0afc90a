/*
 * Keeps two image views plus the GameItem and click listener that GameCoverItemBinding fills
 * through setVariable and reads when binding; both fields start null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.studio.uploadnew.game.GameItem;

public abstract class TwoImageBindingBase extends ViewDataBinding {

  public final ImageView thumbnail;
  public final ImageView badge;

  public GameItem item;
  public View.OnClickListener clickHandler;

  public TwoImageBindingBase(Object bindingComponent, View root, int localFieldCount,
      ImageView thumbnail, ImageView badge) {
    super(bindingComponent, root, localFieldCount);
    this.thumbnail = thumbnail;
    this.badge = badge;
  }
}
