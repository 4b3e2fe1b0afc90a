/*
 * Binds a filter bar: a relative layout holding a toolbar and a linear layout of five included
 * filter bindings. Four are FilterItemBinding rows (game, category, type, sort) and one is a
 * DateFilterBinding. The parent passes invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings through to all five children. On a full refresh it also sets the labels of the
 * four item filters from string resources. A change reported by a child only marks a dirty bit
 * here, which keeps hasPendingBindings true until the next pass, where executeBindingsOn lets each
 * child rebind itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.bravolix.openrecviewapp.R;

@SuppressWarnings("unchecked")
public class FilterBarBinding extends ToolbarBaseBinding2 {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight mapped slots. The root is at 0 and the linear layout at 1. The five
        // includes sit at 2 to 6 inside view 1 in declared order (game, category, date, type,
        // sort), and the toolbar is at 7, found by its id.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_filter_item", "layout_filter_item", "layout_filter_date", "layout_filter_item", "layout_filter_item"},
            new int[] {2, 3, 4, 5, 6},
            new int[] { R.layout.layout_filter_item, R.layout.layout_filter_item, R.layout.layout_filter_date, R.layout.layout_filter_item, R.layout.layout_filter_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views

    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public long mDirtyFlags = -1;

    public FilterBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FilterBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five observed local fields, one per included binding. onFieldChange numbers
        // them game 0, date 1, category 2, type 3 and sort 4, which fixes the dirty bit each one
        // sets.
        super(bindingComponent, root, 5
            , (FilterItemBinding) bindings[3]
            , (DateFilterBinding) bindings[4]
            , (FilterItemBinding) bindings[2]
            , (FilterItemBinding) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (FilterItemBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setContainedBinding links each child to this binding, so a rebind requested by a child
        // is forwarded to the parent's pass.
        setContainedBinding(this.categoryFilter);
        setContainedBinding(this.dateFilter);
        setContainedBinding(this.gameFilter);
        setContainedBinding(this.sortFilter);
        setContainedBinding(this.typeFilter);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full refresh. Each child is invalidated as well, so the next
                // pass rebinds every included row.
                mDirtyFlags = 0x20L;
        }
        this.gameFilter.invalidateAll();
        this.categoryFilter.invalidateAll();
        this.dateFilter.invalidateAll();
        this.typeFilter.invalidateAll();
        this.sortFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The bar is pending if it has dirty bits of its own or if any of the five children does.
        // The children are checked in the same order that executeBindings runs them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameFilter.hasPendingBindings()) {
            return true;
        }
        if (categoryFilter.hasPendingBindings()) {
            return true;
        }
        if (dateFilter.hasPendingBindings()) {
            return true;
        }
        if (typeFilter.hasPendingBindings()) {
            return true;
        }
        if (sortFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner, so their observers follow the parent's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.gameFilter.setLifecycleOwner(lifecycleOwner);
        this.categoryFilter.setLifecycleOwner(lifecycleOwner);
        this.dateFilter.setLifecycleOwner(lifecycleOwner);
        this.typeFilter.setLifecycleOwner(lifecycleOwner);
        this.sortFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each child maps to its own bit: game 0x1, date 0x2, category 0x4, type 0x8 and sort
        // 0x10. The bit is set only when the reported field id is 0. Returning true tells the base
        // class the change counts, and a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeGameFilter((FilterItemBinding) object, fieldId);
            case 1 :
                return onChangeDateFilter((DateFilterBinding) object, fieldId);
            case 2 :
                return onChangeCategoryFilter((FilterItemBinding) object, fieldId);
            case 3 :
                return onChangeTypeFilter((FilterItemBinding) object, fieldId);
            case 4 :
                return onChangeSortFilter((FilterItemBinding) object, fieldId);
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
    private boolean onChangeCategoryFilter(FilterItemBinding CategoryFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateFilter(DateFilterBinding DateFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTypeFilter(FilterItemBinding TypeFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortFilter(FilterItemBinding SortFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Labels depend only on resources, so they are written only on a full refresh (0x20), and
        // the date filter gets none. The child-change bits 0x1 to 0x10 lead to no work here.
        if ((dirtyFlags & 0x20L) != 0) {
                this.categoryFilter.setLabel(this.getRoot().getResources().getString(R.string.category));
            this.gameFilter.setLabel(this.getRoot().getResources().getString(R.string.game));
            this.sortFilter.setLabel(this.getRoot().getResources().getString(R.string.sort));
            this.typeFilter.setLabel(this.getRoot().getResources().getString(R.string.type));
        }
        // batch finished
        executeBindingsOn(gameFilter);
        executeBindingsOn(categoryFilter);
        executeBindingsOn(dateFilter);
        executeBindingsOn(typeFilter);
        executeBindingsOn(sortFilter);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): gameFilter
        flag 1 (0x2L): dateFilter
        flag 2 (0x4L): categoryFilter
        flag 3 (0x8L): typeFilter
        flag 4 (0x10L): sortFilter
        flag 5 (0x20L): null
    flag mapping end*/
}
