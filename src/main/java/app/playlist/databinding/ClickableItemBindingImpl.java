/*
 * Binds a label to the title view and a click listener to the container of a clickable row. Values
 * set through setVariable mark dirty bits and schedule a rebind. executeBindings reads and clears
 * those bits under the lock and updates only the views whose bits, or the one-time bit, are set.
 */
package app.playlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class ClickableItemBindingImpl extends ClickableItemBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // Dirty bits: 0x1 clickListener, 0x2 label, 0x4 one-time bindings
  public long mDirtyFlags = -1L;

  public ClickableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }
  private ClickableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.container.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 sits in both masks of executeBindings, so the first pass after construction writes
      // both the listener and the label.
      mDirtyFlags = 0x4L;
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
    // The listener is taken under id 120 and the label under 144; any other id returns false and
    // changes nothing.
    if (120 == variableId) {
      this.mClickListener = (android.view.View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(120);
      super.requestRebind();
    }
    else if (144 == variableId) {
      this.mLabel = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(144);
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
    android.view.View.OnClickListener clickListener = mClickListener;
    java.lang.String label = mLabel;

    // Example: setting only the label leaves bit 0x2; 0x2 & 0x5 is zero, so the listener is not
    // set again, while 0x2 & 0x6 is nonzero and the title is updated.
    if ((dirtyFlags & 0x5L) != 0) {
        // The listener is attached to the container through setOnSafeClickListener, not to the
        // root layout as in the checkable row.
        app.base.AppExtensionsKt.setOnSafeClickListener(this.container, clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, label);
    }
  }
}
