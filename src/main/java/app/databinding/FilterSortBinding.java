/*
 * Inflates a toolbar and two included bindings, a date filter and a filter item, both nested
 * inside itemRoot. On a full refresh the parent's only work is setting the filter panel's label to
 * the "sort" string. Dirty tracking, invalidation, pending checks and lifecycle owners are passed
 * on to both included bindings. executeBindings runs those bindings after the parent, so the label
 * they receive shows in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class FilterSortBinding extends AbstractFilterToolbarBinding
{
    /**
     * Both included layouts sit inside the view at slot 1 (itemRoot), with their bindings in slots
     * 2 and 3. The toolbar is found by id into slot 4.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final RelativeLayout dateRoot;
    
    @NonNull
    public final LinearLayout itemRoot;
    
    /**
     * Dirty bits: 0x1 date filter binding changed, 0x2 filter item binding changed, 0x4 full
     * refresh.
     */
    public long mDirtyFlags;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(5)).setIncludes(1, new String[] { "layout_filter_date", "layout_filter_item" }, new int[] { 2, 3 }, new int[] { R.layout.layout_filter_date, R.layout.layout_filter_item });
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 4);
    }
    
    public FilterSortBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, FilterSortBinding.sIncludes, FilterSortBinding.sViewsWithIds));
    }
    
    private FilterSortBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 2 passed to super is the number of observed local fields; it matches cases 0 and 1
        // in onFieldChange.
        super(bindingComponent, view, 2, (DateFilterBinding)bindings[2], (FilterItemBinding)bindings[3], (Toolbar)bindings[4]);
        this.mDirtyFlags = -1L;
        // Both included bindings are registered as contained, so their changes come back through
        // onFieldChange.
        final ViewDataBinding filterBar = this.filterBar;
        if (filterBar != null) {
            setContainedBinding(filterBar);
        }
        this.dateRoot = (RelativeLayout)bindings[0];
        this.dateRoot.setTag((Object)null);
        this.itemRoot = (LinearLayout)bindings[1];
        this.itemRoot.setTag((Object)null);
        final ViewDataBinding filterPanel = this.filterPanel;
        if (filterPanel != null) {
            setContainedBinding(filterPanel);
        }
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.filterPanel.setLabel(getRoot().getResources().getString(R.string.sort));
        }
        // The included bindings run after the label is set, so they apply it in this same pass.
        executeBindingsOn(this.filterBar);
        executeBindingsOn(this.filterPanel);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.filterBar.hasPendingBindings()) {
            return true;
        }
        if (this.filterPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.filterBar.invalidateAll();
        this.filterPanel.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final DateFilterBinding dateFilterBinding = (DateFilterBinding)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        b = true;
                        return b;
                    }
                }
                return false;
            }
            case 1: {
                final FilterItemBinding filterItemBinding = (FilterItemBinding)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        b = true;
                        return b;
                    }
                }
                return false;
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.filterBar.setLifecycleOwner(lifecycleOwner);
        this.filterPanel.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
