/*
 * Binds a subscription-channel item to a thumbnail image: the item's badge image URL decides
 * whether the image is shown and is handed to the image loader. The setter marks bit 0x1 and
 * schedules a rebind, and invalidateAll sets the rebind bit 0x2. executeBindings acts when either
 * bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.subscription.SubsChannel;
import com.facebook.R;

public class ThumbnailBindingImpl extends ThumbnailBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The text view is found by R.id.text rather than by a binding tag and lands at index 2 of the
    // mapped array.
    sViewsWithIds.put(R.id.text, 2);
  }

  public long mDirtyFlags = -1L;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);

    // init views
    this.thumbnailImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    // init value
    root.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setItem(SubsChannel item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (22 == variableId) {
      setItem((SubsChannel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // item
    app.subscription.SubsChannel item = mItem;
    // itemBadgeImageUrl.length() > 0
    boolean isVisibleThumbnail = false;
    // 0x3 is the item bit 0x1 plus the rebind bit 0x2.
    long dirtyItem = dirtyFlags & 0x3L;
    // item.badgeImageUrl
    java.lang.String itemBadgeImageUrl;

    if (dirtyItem != 0) {
        // A null item and a null or empty URL all give length 0; e.g. a URL of length 30 makes
        // isVisibleThumbnail true, while an empty one hides the image.
        itemBadgeImageUrl = (item != null) ? item.getBadgeImageUrl() : null;
        if ((itemBadgeImageUrl != null ? itemBadgeImageUrl.length() : 0) > 0) {
            isVisibleThumbnail = true;
        }
    } else {
        itemBadgeImageUrl = null;
    }

    if (dirtyItem != 0) {
        // Visibility is set before loadImage, which receives null when the item is null.
        AppExtensionsKt.setVisibleGone(this.thumbnailImage, isVisibleThumbnail);
        AppExtensionsKt.loadImage(this.thumbnailImage, itemBadgeImageUrl, null, null);
    }
  }
}
