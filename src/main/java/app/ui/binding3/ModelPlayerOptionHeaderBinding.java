/*
 * Binding for a header row that shows one title string. setVariable stores the title and marks it
 * dirty, and executeBindings writes it to the text view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ModelPlayerOptionHeaderBinding extends TitleDataBinding {
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  public ModelPlayerOptionHeaderBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0
        );
    // Two views are mapped: slot 0 is the root layout and slot 1 is the title text.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 3 covers both a new title (1) and a full rebind (2). Example: setting the title with id
    // 149 leaves flags at 1, and 1 & 3 is nonzero, so the text is written; a null title is passed
    // through to the adapter.
    String title = this.title;

    if ((dirtyFlags & 3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any id other than 149 is refused and returns false without changing the flags.
      if (149 == variableId) {
        this.title = (String) variable;
        synchronized(this) {
          mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(149);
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
}
