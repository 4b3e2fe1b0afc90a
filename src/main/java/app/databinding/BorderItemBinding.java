/*
 * Binds one search-candidate row. The candidate's keyword goes into the title, a selection flag
 * shows or hides the badge frame, and two click listeners attach to the whole row and to the
 * badge. setVariable stores each value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits and updates only the views whose inputs
 * changed. Bit 0x10 stands for a full refresh, so every view is written after construction or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.AppExtensionsKt;
import app.search.SearchCandidate;

import jp.co.bravolix.openrecviewapp.R;

public class BorderItemBinding extends BadgeBaseBinding {
  /**
   * Maps the view id R.id.border to slot 3 of the four-slot array that mapBindings fills. The
   * other slots come from the layout without an id entry.
   */
  @Nullable
  public static final SparseIntArray borderIds = new SparseIntArray();

  /**
   * Pending-change bits: 0x1 selection, 0x2 row click listener, 0x4 item, 0x8 badge click listener
   * and 0x10 full refresh. They are read and written only inside synchronized(this) blocks.
   */
  public long mDirtyFlags;


  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleView;

  public BorderItemBinding(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root2) {
    // mapBindings collects four view slots from root2, and the private constructor casts each slot
    // to its view type.
    this(bindingComponent, root2, mapBindings(bindingComponent, root2, 4, null, borderIds));
  }

  private BorderItemBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
    super(bindingComponent, root2, 0,
      (FrameLayout) bindings[3],
      (ImageView) bindings[2]);
    // Setting every bit here is short-lived, because invalidateAll at the end of the constructor
    // replaces the value with 0x10.
    this.mDirtyFlags = -1L;
    this.badgeLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    // Storing this binding under R.id.dataBinding on the root lets the library find the existing
    // binding for that view later.
    root2.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static
  {
    borderIds.put(R.id.border, 3);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during this pass
      // re-marks its bit for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isSelected = mIsSelected;
    View.OnClickListener clickListener = mClickListener;
    String itemKeyword = null;
    SearchCandidate item = mItem;
    View.OnClickListener secondClickListener = mSecondClickListener;

    // Each mask pairs one variable's bit with 0x10, so a full refresh reaches every view. For
    // example, dirtyFlags 0x4 gives itemKeywordData 0x4 and zero for the other three masks, so
    // only the title is rewritten.
    final long isSelectedData = dirtyFlags & 0x11L;
    final long clickListenerData = dirtyFlags & 0x12L;
    final long itemKeywordData = dirtyFlags & 0x14L;
    // A null item leaves itemKeyword null, and the title is then set to null rather than skipped.
    if (itemKeywordData != 0 && item != null) {
      itemKeyword = item.getKeyword();
    }
    // 0x18 joins the badge click listener bit 0x8 with the full-refresh bit.
    if ((dirtyFlags & 0x18L) != 0) {
          AppExtensionsKt.setOnSafeClickListener(this.badgeLayout, secondClickListener);
    }
    if (isSelectedData != 0) {
          AppExtensionsKt.setVisibleGone(this.badgeLayout, isSelected);
    }
    if (clickListenerData != 0) {
          AppExtensionsKt.setOnSafeClickListener(this.rootLayout, clickListener);
    }
    if (itemKeywordData != 0) {
          TextViewBindingAdapter.setText(this.titleView, itemKeyword);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value is assigned, not ORed, because 0x10 alone already enters every branch of
      // executeBindings.
      mDirtyFlags = 0x10L;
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
    // Each handled id stores its value, marks its own bit, notifies observers and schedules a
    // rebind. The casts throw ClassCastException on a value of the wrong type.
    if (158 == variableId) {
      this.mIsSelected = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(158);
      requestRebind();
    }
    else if (113 == variableId) {
      this.mClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(113);
      requestRebind();
    }
    else if (22 == variableId) {
      this.mItem = (SearchCandidate) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(22);
      requestRebind();
    }
    else if (110 == variableId) {
      this.mSecondClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(110);
      requestRebind();
    }
    else {
      // Any id other than the four handled ones returns false, so the caller can tell that the
      // value was not taken.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor reserves no observable slots (local field count 0), so there is never a
    // field change to react to.
    return false;
  }
}
