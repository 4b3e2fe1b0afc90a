/*
 * Binds a layout that has no variables and whose only mapped view is a root FrameLayout. Its dirty
 * flag only makes hasPendingBindings report true until executeBindings clears it, since there is
 * nothing to push.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.bravolix.openrecviewapp.R;

public class FrameContainerBinding extends FrameBinding {

    public final FrameLayout rootFrame;

    public long dirtyFlags = -1;

    public FrameContainerBinding(DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);

        // There is one slot, index 0, holding the root FrameLayout, with no includes and no id
        // lookups.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.dirtyFlags = -1;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) { this.dirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() { synchronized (this) { this.dirtyFlags = 1; } requestRebind(); }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

}
