/*
 * Binds a subscription-channel item and a click listener onto an overlay. The item's banner URL
 * drives the icon's visibility and image, the owner's nickname is formatted into the title, and
 * the listener is attached to the subtitle view. Setters mark bits and schedule a rebind, and
 * executeBindings recomputes only the branch whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.channel.model.Channel;
import app.subscription.SubsChannel;
import jp.co.bravolix.openrecviewapp.R;

public class OverlayBindingImpl extends OverlayBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The message layout has an id but no binding tag, so mapBindings finds it by id and stores it
    // at index 4.
    sViewsWithIds.put(R.id.live_chat_become_subs_member_message_layout, 4);
  }

  /**
   * Bits: 0x1 click listener, 0x2 item, 0x4 full rebind.
   */
  public long mDirtyFlags = -1L;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.TextView titleView;

  public final android.widget.TextView subtitleView;

  public OverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five entries: tagged views at indexes 0 to 3 plus the id-only layout at 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private OverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 1 (the icon) and index 4 (the text layout) go to the superclass; indexes 0, 2 and 3
    // are kept in this class's fields.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[4]);

    // init views
    this.iconView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[3];
    this.subtitleView.setTag(null);

    // init value
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(86);
    requestRebind();
  }

  @Override
  public void setItem(SubsChannel item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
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
    if (86 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else if (22 == variableId) {
      setItem((SubsChannel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with the rebind bit, which both masks in executeBindings
      // include.
      mDirtyFlags = 0x4L;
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
    // clickListener
    android.view.View.OnClickListener clickListener = mClickListener;
    // item
    app.subscription.SubsChannel item = mItem;
    // 0x5 is the listener bit 0x1 plus the rebind bit 0x4.
    long dirtyClickListener = dirtyFlags & 0x5L;
    // itemBannerImageUrl.length() > 0
    boolean isVisibleIcon = false;
    // 0x6 is the item bit 0x2 plus the rebind bit 0x4.
    long dirtyItem = dirtyFlags & 0x6L;
    // item.bannerImageUrl
    java.lang.String itemBannerImageUrl;
    // R.string.of_channel_subs
    java.lang.String stringOfChannelSubs;

    if (dirtyItem != 0) {
        // item.owner
        app.channel.model.Channel itemOwner;
        // A null item yields a null URL and a null owner, so the icon is hidden and the title is
        // formatted with a null nickname.
        if (item != null) {
            itemBannerImageUrl = item.getBannerImageUrl();
            itemOwner = item.getOwner();
        } else {
            itemBannerImageUrl = null;
            itemOwner = null;
        }
        // Null and empty both give length 0; e.g. an empty banner URL gives isVisibleIcon false
        // and the icon is set to gone.
        int itemBannerImageUrlLength = itemBannerImageUrl != null ? itemBannerImageUrl.length() : 0;
        java.lang.String itemOwnerNickname = (itemOwner != null) ? itemOwner.getNickname() : null;
        isVisibleIcon = itemBannerImageUrlLength > 0;
        stringOfChannelSubs = titleView.getResources().getString(R.string.of_channel_subs, itemOwnerNickname);
    } else {
        // These nulls are only read inside the dirtyItem branch below, so they are never applied.
        itemBannerImageUrl = null;
        stringOfChannelSubs = null;
    }

    if (dirtyItem != 0) {
        // Visibility is set before the image is loaded; loadImage still receives the null or empty
        // URL when the icon is hidden.
        AppExtensionsKt.setVisibleGone(this.iconView, isVisibleIcon);
        AppExtensionsKt.loadImage(this.iconView, itemBannerImageUrl, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stringOfChannelSubs);
    }
    if (dirtyClickListener != 0) {
        // The listener goes on the subtitle view, not the root, and is only reapplied when bit 0x1
        // or 0x4 is set.
        AppExtensionsKt.setOnSafeClickListener(this.subtitleView, clickListener);
    }
  }
}
