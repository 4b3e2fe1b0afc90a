/*
 * Binds an account-confirmation layout that has no variables and observes nothing. The constructor
 * maps four views into a slot array, hands the coordinator, recycler and toolbar to the base
 * class, tags the root with this binding and calls invalidateAll. That sets the single dirty bit
 * 0x1 and requests a rebind. executeBindings then reads and clears the flags under the lock and
 * applies two fixed settings to the recycler view.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

public class ActivityAccountConfirmationBinding extends BaseAppBarBinding {
  /**
   * Maps view ids to binding-array slots for views found by id rather than by tag: the app bar
   * goes to slot 2 and the toolbar to slot 3, matching the casts in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appbarLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  // dirty flag; 0x1L: all
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityAccountConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The bindings array has 4 slots, indexes 0 to 3, each cast in the private constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityAccountConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (CoordinatorLayout) bindings[0],
        (EpoxyRecyclerView) bindings[1], (Toolbar) bindings[3]);
    this.coordinator.setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the all flag exists here, and it is the only bit executeBindings() tests.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variables are declared, so any id is accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock, so a change made during the pass sets a bit
    // again and leads to another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        AppExtensionsKt.disableMoveAnimation(this.recyclerView, true);
        AppExtensionsKt.enableFitTop(this.recyclerView, true);
    }
  }
}
