/*
 * Binds a toolbar layout that includes two filter item layouts, one for game and one for period,
 * held by a RelativeLayout and a LinearLayout. Both included bindings are attached as children.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass through to
 * them. Its own work is limited to writing the two filter labels from string resources on a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.bravolix.openrecviewapp.R;

public class FilterToolbarBinding extends ToolbarPairBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      // Declares that the view in slot 1 includes two layout_filter_item layouts. mapBindings uses
      // this to place their bindings in slots 2 and 3.
      sIncludes.setIncludes(
          1, new String[] {"layout_filter_item", "layout_filter_item"}, 
             new int[] {2, 3}, 
             new int[] {R.layout.layout_filter_item, R.layout.layout_filter_item});
      sViewsWithIds = new SparseIntArray();
      // The toolbar is located by its id into slot 4 of the five-slot array.
      sViewsWithIds.put(R.id.toolbar, 4);
  }
  /**
   * 0x1 and 0x2 record changes reported by the game and period children, and 0x4 marks a full
   * refresh. executeBindings acts only on 0x4.
   */
  public long mDirtyFlags;
  // views
  @NonNull
  public final RelativeLayout gameFilterLayout;
  @NonNull
  public final LinearLayout periodFilterLayout;

  public FilterToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root2) {
      this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 5, sIncludes, sViewsWithIds));
  }

  private FilterToolbarBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
      // localFieldCount 2 reserves observer slots 0 and 1, which onFieldChange maps to the game
      // and period bindings.
      super(bindingComponent, root2, 2,
          (FilterItemBinding) bindings[2],
          (FilterItemBinding) bindings[3],
          (Toolbar) bindings[4]);
      this.mDirtyFlags = -1L;
      // setContainedBinding attaches the child so that its pending work runs as part of this
      // binding's rebind. The null check guards an include slot that mapBindings left empty.
      ViewDataBinding binding1 = this.game;
      if(binding1 != null) {
          setContainedBinding(binding1);
      }
      this.gameFilterLayout = (RelativeLayout) bindings[0];
      this.gameFilterLayout.setTag(null);
      this.periodFilterLayout = (LinearLayout) bindings[1];
      this.periodFilterLayout.setTag(null);
      ViewDataBinding binding2 = this.period;
      if(binding2 != null) {
          setContainedBinding(binding2);
      }
      root2.setTag(R.id.dataBinding, this);
      invalidateAll();
  }
  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      // The labels come only from resources, so they are written on a full refresh and not when a
      // child reports a change.
      if ((dirtyFlags & 0x4L) != 0) {
            this.game.setLabel(getRoot().getResources().getString(R.string.game));
            this.period.setLabel(getRoot().getResources().getString(R.string.select_period));
      }
      // The children are executed on every pass, even when this binding's own flags are zero, so
      // their pending changes are still applied.
      executeBindingsOn(this.game);
      executeBindingsOn(this.period);
  }
  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x4L;
      }
      // game and period are used here without null checks, so both included layouts must be
      // present.
      game.invalidateAll();
      period.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Pending work in either child counts as pending for this binding as well.
      if (game.hasPendingBindings()) {
          return true;
      }
      if (period.hasPendingBindings()) {
          return true;
      }
      return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      game.setLifecycleOwner(lifecycleOwner);
      period.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the game child and slot 1 the period child. Only fieldId 0 is handled, and it
    // marks bit 0x1 or 0x2 respectively.
    switch (localFieldId) {
      case 0 :
        return onChangeGameFilter((FilterItemBinding) object, fieldId);
      case 1 :
        return onChangePeriodFilter((FilterItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGameFilter(FilterItemBinding GameFilter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePeriodFilter(FilterItemBinding PeriodFilter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
