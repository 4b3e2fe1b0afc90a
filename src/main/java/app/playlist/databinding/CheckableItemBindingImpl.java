/*
 * Applies four variables to a checkable row: the checked state to the checkbox, the label to the
 * title, the click listener to the whole row and a visibility flag to the icon. Each branch of
 * setVariable records its own dirty bit and schedules a rebind. executeBindings then updates only
 * the views whose bits, or the one-time bit 0x20, are set.
 */
package app.playlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class CheckableItemBindingImpl extends CheckableItemBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // Dirty bits: 0x1 checked, 0x2 label, 0x4 clickListener, 0x10 visible, 0x20 one-time bindings
  public long mDirtyFlags = -1L;

  public CheckableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }
  private CheckableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.checkBox.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.icon.setTag(null);
    this.title.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The 0x20 bit belongs to every mask in executeBindings, so this forces all four views to be
      // written on the next pass.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids are checked in turn; an id matching none returns false so the caller knows the variable
    // was not taken.
    if (50 == variableId) {
      this.mChecked = (java.lang.Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(50);
      super.requestRebind();
    }
    else if (149 == variableId) {
      this.mLabel = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(149);
      super.requestRebind();
    }
    else if (86 == variableId) {
      this.mClickListener = (android.view.View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(86);
      super.requestRebind();
    }
    else if (22 == variableId) {
      // The playlist variable is accepted but not bound to any view
      app.playlist2.PlaylistSummary playlist = (app.playlist2.PlaylistSummary) variable;
    }
    else if (74 == variableId) {
      this.mVisible = (java.lang.Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(74);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean checked = mChecked;
    boolean isChecked = false;
    java.lang.String label = mLabel;
    android.view.View.OnClickListener clickListener = mClickListener;
    java.lang.Boolean visible = mVisible;

    // Example: after the checked state is set through id 50 only bit 0x1 is dirty; 0x1 & 0x21 is
    // nonzero, so the checkbox updates, while the 0x24, 0x30 and 0x22 blocks are skipped.
    if ((dirtyFlags & 0x21L) != 0) {
        // safeUnbox turns a null checked value into false.
        isChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
    }

    if ((dirtyFlags & 0x21L) != 0) {
        this.checkBox.setChecked(isChecked);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        // The listener goes on the root layout, so a tap anywhere on the row fires it; a null
        // listener removes any earlier one.
        this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        app.base.AppExtensionsKt.setVisibleGone(this.icon, visible);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, label);
    }
  }
}
