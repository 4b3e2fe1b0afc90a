/*
 * Binds a row whose only named view is a checkbox looked up by id. It declares no variables and
 * writes nothing to the views, so its dirty bit only records that a rebind was requested.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class CheckableRowBinding extends CheckBoxBinding {
    public long dirtyFlags;

    public final LinearLayout rootLayout;

    /**
     * Maps R.id.attach to slot 1 of the array that mapBindings fills, where the constructor casts
     * it to CheckBox.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.attach, 1);
    }

    public CheckableRowBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private CheckableRowBinding(DataBindingComponent component, View root, Object[] rootViews) {
        super(component, root, 0, (CheckBox) rootViews[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) rootViews[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with bit 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending bit; no view is updated.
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
