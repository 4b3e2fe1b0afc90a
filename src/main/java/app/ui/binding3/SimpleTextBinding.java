/*
 * Binds a layout whose root is a single TextView and which has no variables. setVariable accepts
 * any id without storing it, and executeBindings only clears the dirty flag, so the text is left
 * as the layout defines it.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import jp.co.bravolix.openrecviewapp.R;

public class SimpleTextBinding extends CheckItemBinding {
    public final TextView titleView;
    public long mDirtyFlags;

    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Every id and value is reported as handled, so no caller ever sees a rejection.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all a bind does; hasPendingBindings then reports false until
        // invalidateAll sets bit 1 again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
