/*
 * Binds a constraint layout holding a toolbar and an Epoxy recycler view, both found by id and
 * exposed through the base class. It has no variables, and executeBindings writes nothing, so the
 * dirty bit only records a pending rebind.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.co.bravolix.openrecviewapp.R;

public class RecyclerScreenBinding extends BaseRecyclerToolbarBinding {
    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids place the toolbar in slot 1 and the recycler view in slot 2 of the mapped array,
        // matching the casts in the constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public RecyclerScreenBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private RecyclerScreenBinding(DataBindingComponent component, View root, Object[] rootViews) {
        super(component, root, 0, (EpoxyRecyclerView) rootViews[2], (Toolbar) rootViews[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) rootViews[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with bit 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending bit without touching any view.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every id as handled without storing its value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
