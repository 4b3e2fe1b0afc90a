/*
 * Binds a Channel into a row. The channel's small icon URL is loaded into iconView, and its on-air
 * flag drives the visibility of the right frame. setItem stores the channel and marks bit 0x1, and
 * invalidateAll marks 0x2. executeBindings rewrites both views when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.channel.model.Channel;

import jp.co.bravolix.openrecviewapp.R;

public class ImageRowBinding extends SingleItemBaseBinding {

  public ImageRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root2) {
    // All three view slots are filled without an id map or included layouts.
    this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 3, null, null));
  }

  private ImageRowBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
    super(bindingComponent, root2, 0);
    this.mDirtyFlags = -1L;
    this.leftFrame = (FrameLayout) bindings[0];
    this.leftFrame.setTag(null);
    this.rightFrame = (FrameLayout) bindings[1];
    this.rightFrame.setTag(null);
    this.iconView = (ImageView) bindings[2];
    this.iconView.setTag(null);
    root2.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  // views
  @NonNull
  public final FrameLayout leftFrame;
  @NonNull
  public final FrameLayout rightFrame;
  @NonNull
  public final ImageView iconView;
  public long mDirtyFlags;

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null item, itemIsOnAir stays false and the icon URL stays null, and both values are
    // still passed to the views.
    boolean itemIsOnAir = false;
    String itemIconImageUrl = null;
    Channel item = mItem;

    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      itemIsOnAir = item.isOnAir();
      // getIcon() is dereferenced without a null check, so a non-null channel must carry an icon.
      itemIconImageUrl = item.getIcon().getSmallUrl();
    }
    // 0x3 joins the item bit with the full-refresh bit. For example, flags 0x2 right after
    // construction still bind whatever mItem holds, even if it is null.
    if ((dirtyFlags & 0x3L) != 0) {
            AppExtensionsKt.setVisibleGone(this.rightFrame, itemIsOnAir);
            AppExtensionsKt.setUserIcon(this.iconView, itemIconImageUrl);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 15 is accepted. It goes through setItem, so the dirty bit and the change
    // notification are handled in one place. The cast fails for a value that is not a Channel.
    if (15 == variableId) {
      setItem((Channel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Channel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear about the item change before the rebind is scheduled.
    notifyPropertyChanged(15);
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
