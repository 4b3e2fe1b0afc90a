/*
 * Binding with no variables: it maps the single container view and tags the root with itself. It
 * keeps the dirty-flag protocol so that pending-binding checks work, but its rebind pass only
 * clears the flag.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.co.bravolix.openrecviewapp.R;

public class FragmentHostBindingImpl extends FragmentHostBinding {

  /**
   * -1 marks everything dirty until the first pass; the constructor's invalidateAll narrows it to
   * bit 0x1.
   */
  public long mDirtyFlags = -1L;

  public FragmentHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private FragmentHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With one mapped entry, the container at index 0 is the root view itself.
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[0]);

    // init views
    this.fragmentContainer.setTag(null);

    // init value
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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

    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No view depends on a variable, so the pass only clears the flag, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
