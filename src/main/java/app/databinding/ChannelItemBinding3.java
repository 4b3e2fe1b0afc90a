/*
 * Binds one membership to a channel row. It shows the owner channel's name, "@" handle, nickname
 * and official state, passes the channel to a nested icon binding and the membership badge to a
 * nested tier-badge binding, and attaches the click handler to the outer frame. The two included
 * layouts are held as child bindings, and invalidation, pending checks, lifecycle owner and
 * execution are all forwarded to them, so the row and its children update together. setVariable
 * marks the changed inputs as dirtyFlags bits, and executeBindings rebinds only the views those
 * bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CaptureBindingsKt;
import app.base.AppExtensionsKt;
import app.ui.binding4.TierBadgeBinding;
import app.channel.model.Channel;
import app.subscription.Membership;
import app.subscription.SubsBadge;
import jp.co.bravolix.openrecviewapp.R;

public class ChannelItemBinding3 extends ChannelItemBaseBinding {
  /**
   * Describes the includes inside slot 1, the constraint layout: the icon layout fills slot 6 and
   * the badge layout fills slot 7 of the nine-slot array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Gives the border view, found by its id, slot 8.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[]{"layout_decorated_channel_icon", "layout_subs_badge"}, new int[]{6, 7}, new int[]{R.layout.layout_decorated_channel_icon, R.layout.layout_subs_badge});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.border, 8);
  }

  // bit 0: channelIcon changed, bit 1: subsBadge changed, bit 2: clickHandler set,
  // bit 3: item set, bit 4: initial binding
  public long dirtyFlags = -1L;

  public final FrameLayout borderFrame;

  public final ConstraintLayout rootLayout;

  public ChannelItemBinding3(androidx.databinding.DataBindingComponent root, View view) {
    this(root, view, ViewDataBinding.mapBindings(root, view, 9, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 0 is the outer frame, 1 the constraint layout, 2 the description, 3 the verified badge, 4
   * the handle, 5 the name, 6 the icon binding, 7 the badge binding and 8 the border; the local
   * field count of 2 gives observer slots to the two child bindings.
   */
  private ChannelItemBinding3(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
    super(root, view, 2, (TierBadgeBinding) bindings[7], (FrameLayout) bindings[8], (TextView) bindings[5],
        (TextView) bindings[4], (SingleItemBaseBinding) bindings[6], (TextView) bindings[2],
        (ImageView) bindings[3]);
    setContainedBinding(this.subsBadge);
    this.channelName.setTag(null);
    this.handleText.setTag(null);
    setContainedBinding(this.channelIcon);
    this.description.setTag(null);
    this.borderFrame = (FrameLayout) bindings[0];
    this.borderFrame.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.verifiedBadge.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the initial bit, then also invalidates both children, so the whole row, nested
        // parts included, is rebound on the next pass.
        dirtyFlags = 0x10L;
    }
      channelIcon.invalidateAll();
      subsBadge.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
      // Pending work in either child also counts, so anything waiting on this row also waits for
      // the icon and the badge.
      if (channelIcon.hasPendingBindings()) {
          return true;
      }
      if (subsBadge.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 113 stores the click handler (bit 0x4) and id 22 stores the membership (bit 0x8); each
    // notifies listeners and requests a rebind, and any other id returns false.
    if (113 == variableId) {
        this.mClickHandler = (android.view.View.OnClickListener) variable;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }
    else if (22 == variableId) {
        this.mItem = (Membership) variable;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the icon child and 1 is the badge child; a whole change sets bit 0x1 or
    // 0x2. Those bits trigger none of the row's own view updates but still mark a pass as owed, in
    // which executeBindingsOn runs the child's own work.
    switch (localFieldId) {
        case 0 :
            return onChangeChannelIcon((SingleItemBaseBinding) object, fieldId);
        case 1 :
            return onChangeSubsBadge((TierBadgeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChannelIcon(SingleItemBaseBinding ChannelIcon, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeSubsBadge(TierBadgeBinding SubsBadge, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = mClickHandler;
    Membership item = mItem;
        java.lang.String viewModelItemHandle = null;
        java.lang.String viewModelItemNickname = null;
        java.lang.String viewModelItemId = null;
        boolean viewModelItemIsOfficial = false;
        SubsBadge viewModelItemBadge = null;
        Channel viewModelItem = null;
        boolean viewModelItemBadgeIsNotNull = false;
        // Mask 0x18 is the item bit or the initial bit, so the membership is read only when it was
        // set or on the first pass; a null item, or a membership without an owner, leaves every
        // value null or false.
        if ((dirtyFlags & 0x18L) != 0) {
                if (item != null) {
                    // read item.channel
                    viewModelItem = item.getOwner();
                    // read item.badge
                    viewModelItemBadge = item.getBadge();
                }


                // The id, the official flag and the nickname come from the owner channel; an id of
                // "abc" gives the handle "@abc".
                if (viewModelItem != null) {
                    // read item.channel.id
                    viewModelItemId = viewModelItem.getId();
                    // read item.channel.isOfficial
                    viewModelItemIsOfficial = viewModelItem.isOfficial();
                    // read item.channel.nickname
                    viewModelItemNickname = viewModelItem.getNickname();
                }


                // read item.badge != null
                if (viewModelItemBadge != null) {
                    // The badge child is shown exactly when the membership has a badge.
                    viewModelItemBadgeIsNotNull = true;
                }
                // read "@" + item.channel.id
                viewModelItemHandle = ("@") + (viewModelItemId);
        }
        // With a null item the badge is hidden, the verified badge is gone and the icon binding
        // receives a null channel.
        if ((dirtyFlags & 0x18L) != 0) {
            this.subsBadge.setTier(viewModelItemBadge);
            this.subsBadge.setVisible(viewModelItemBadgeIsNotNull);
            CaptureBindingsKt.setDescription(this.channelName, viewModelItem, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handleText, viewModelItemHandle);
            this.channelIcon.setItem(viewModelItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelItemNickname);
            AppExtensionsKt.setVisibleGone(this.verifiedBadge, viewModelItemIsOfficial);
        }
        // Mask 0x14 rewires the frame's click listener only when a handler was set or on the first
        // pass, so changing the item alone leaves the listener in place.
        if ((dirtyFlags & 0x14L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.borderFrame, clickHandler);
        }
        // Runs after the row's own views are set, so the children see the tier, the visibility and
        // the channel passed to them earlier in the same pass.
        executeBindingsOn(channelIcon);
        executeBindingsOn(subsBadge);
    }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the owner down so that LiveData observed by the child bindings follows the same
    // lifecycle as this row.
    super.setLifecycleOwner(lifecycleOwner);
    channelIcon.setLifecycleOwner(lifecycleOwner);
    subsBadge.setLifecycleOwner(lifecycleOwner);
  }
}
