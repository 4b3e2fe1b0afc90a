/*
 * Binds a filter screen made of a toolbar and a container that holds three included filter
 * layouts: a game filter, a date filter and a sort filter. It keeps no variables of its own. Its
 * only direct work is to give the game and sort filters their labels from string resources on the
 * first pass. Every invalidation, pending check, lifecycle owner and execution pass is forwarded
 * to the three child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class FilterBinding2 extends FilterBaseBinding {
  /**
   * Slot 1, the linear container, includes the item layout at slot 2, the date layout at slot 3
   * and the item layout again at slot 4.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[]{"layout_filter_item", "layout_filter_date", "layout_filter_item"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_filter_item, R.layout.layout_filter_date, R.layout.layout_filter_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  // bits 0-2: included filter bindings changed, bit 3: initial binding
  public long dirtyFlags = -1L;

  public final RelativeLayout rootLayout;

  public final LinearLayout filterContainer;

  public FilterBinding2(androidx.databinding.DataBindingComponent root, View view) {
    this(root, view, ViewDataBinding.mapBindings(root, view, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 0 is the root layout, 1 the container, 2 the game filter, 3 the date filter, 4 the sort
   * filter and 5 the toolbar; the local field count of 3 covers the three children, matching
   * onFieldChange.
   */
  private FilterBinding2(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
    super(root, view, 3, (DateFilterBinding) bindings[3], (FilterItemBinding) bindings[2],
        (FilterItemBinding) bindings[4], (Toolbar) bindings[5]);
    setContainedBinding(this.itemFilter);
    setContainedBinding(this.gameFilter);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.filterContainer = (LinearLayout) bindings[1];
    this.filterContainer.setTag(null);
    setContainedBinding(this.sortFilter);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the initial bit 0x8 is set here; the child invalidations make each filter rebind
        // its own views as well.
        dirtyFlags = 0x8L;
    }
      gameFilter.invalidateAll();
      itemFilter.invalidateAll();
      sortFilter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
      // Checked after this binding's own flags: any child with work left keeps the whole screen
      // pending.
      if (gameFilter.hasPendingBindings()) {
          return true;
      }
      if (itemFilter.hasPendingBindings()) {
          return true;
      }
      if (sortFilter.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local fields 0, 1 and 2 are the date, game and sort children, recorded as bits 0x1, 0x2 and
    // 0x4 on a whole change.
    switch (localFieldId) {
        case 0 :
            return onChangeItemFilter((DateFilterBinding) object, fieldId);
        case 1 :
            return onChangeGameFilter((FilterItemBinding) object, fieldId);
        case 2 :
            return onChangeSortFilter((FilterItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemFilter(DateFilterBinding ItemFilter, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeGameFilter(FilterItemBinding GameFilter, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeSortFilter(FilterItemBinding SortFilter, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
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
        // Labels are set only on the initial pass because they come from fixed resources; a pass
        // caused only by child-change bits skips this step.
        if ((dirtyFlags & 0x8L) != 0) {
            gameFilter.setLabel(getRoot().getResources().getString(R.string.game));
            sortFilter.setLabel(getRoot().getResources().getString(R.string.sort));
        }
        // These calls run whatever the bits are, so each child binding executes its own pending
        // work in this pass.
        executeBindingsOn(gameFilter);
        executeBindingsOn(itemFilter);
        executeBindingsOn(sortFilter);
    }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The children get the same owner so that their LiveData observers follow this screen's
    // lifecycle.
    gameFilter.setLifecycleOwner(lifecycleOwner);
    itemFilter.setLifecycleOwner(lifecycleOwner);
    this.sortFilter.setLifecycleOwner(lifecycleOwner);
  }
}
