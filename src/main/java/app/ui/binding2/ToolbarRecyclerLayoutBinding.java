/*
 * Concrete binding for the toolbar-and-recycler layout. It has no variables and no observed
 * fields, so its only state is one dirty bit that invalidateAll sets and executeBindings clears
 * without touching any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;

public class ToolbarRecyclerLayoutBinding extends ToolbarRecyclerBinding {

  /**
   * Maps the toolbar and recycler view ids to slots 1 and 2 of the three-slot array that
   * mapBindings fills; slot 0 is the root content layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  // views
  @NonNull
  public final LinearLayout contentLayout;

  public long dirtyFlags = -1;

  public ToolbarRecyclerLayoutBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ToolbarRecyclerLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields are passed because nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0, (EpoxyRecyclerView) bindings[2],
        (SettingToolbar) bindings[1]);
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag; hasPendingBindings stays true from here until the next
      // executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so the pass only clears the flag under the lock.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
