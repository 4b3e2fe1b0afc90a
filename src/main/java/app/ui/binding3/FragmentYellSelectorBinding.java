/*
 * Binding for a layout that is just a fragment container. It has no variables or observed fields,
 * so binding only clears its dirty flag.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public class FragmentYellSelectorBinding extends FragmentContainerBaseBinding {
  public long mDirtyFlags = -1L;

  public FragmentYellSelectorBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings finds one view with no includes or id map, and slot 0 is the container handed to
    // the base class.
    super(bindingComponent, root, 0
        , (FragmentContainerView) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // There is nothing to write to the views; clearing the flag makes hasPendingBindings return
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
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
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables declared, every id is answered with true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
