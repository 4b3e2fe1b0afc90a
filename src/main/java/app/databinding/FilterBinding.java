/*
 * Binds a filter screen whose container layout includes a date filter and a filter item, with a
 * toolbar looked up by id. The two included bindings are the observed local fields passed to the
 * base class. executeBindings sets the fixed sort label only on a full refresh and then binds both
 * children. Invalidation, pending checks and the lifecycle owner are forwarded to the two included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.bravolix.openrecviewapp.R;

public class FilterBinding extends ToolbarBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        // There are five slots: the root at 0 and the container at 1, which hosts the date filter
        // at 2 and the filter item at 3. The toolbar carries no binding expression, so viewIds
        // maps its id to slot 4 only to fetch the view.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(1, new String[]{"layout_filter_date", "layout_filter_item"}, new int[]{2, 3}, new int[]{R.layout.layout_filter_date, R.layout.layout_filter_item});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 4);
    }

    public long dirtyFlags = -1;
    public final LinearLayout containerLayout;

    public final RelativeLayout rootLayout;

    public FilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields. The base class receives the date filter, filter item and
        // toolbar slots in that order.
        super(bindingComponent, root, 2, (DateFilterBinding) bindings[2],
                (FilterItemBinding) bindings[3],
                (Toolbar) bindings[4]);
        setContainedBinding(this.headerView);

        // mapBindings finds bound views by their generated tags, and clearing the tags afterwards
        // leaves them free for app code.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setContainedBinding(this.footerView);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 4, so child changes (bits 1 and 2) never reapply the sort
        // label.
        if ((dirtyFlags & 4) != 0) {
            this.footerView.setLabel(getRoot().getResources().getString(R.string.sort));
        }

        // Both children are bound every pass, so their own pending changes are applied even when
        // this binding has no bits set.
        executeBindingsOn(this.headerView);

        executeBindingsOn(this.footerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit and discards any child bits.
            dirtyFlags = 4;
        }
        headerView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the date filter and field 1 is the filter item. A whole-binding change
        // (field id 0) sets bit 1 or bit 2 and returns true so that a rebind is requested.
        switch (localFieldId) {
            case 0 : {
                final DateFilterBinding changedHeader = (DateFilterBinding) object;
                // field id 0 stands for any change of the included binding
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                final FilterItemBinding changedFooter = (FilterItemBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
