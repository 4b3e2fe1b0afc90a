/*
 * Binds a layout whose only mapped view is a root frame and which has no variables. The
 * constructor registers the binding on the root and schedules one pass. That pass only clears the
 * single full-rebind bit, because there is nothing to write.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class EmptyFrameBinding extends EmptyBinding {

    public final FrameLayout container;

    public long dirtyFlags = -1L;

    public EmptyFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and means full rebind.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int font) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object boundValue) {
        // Every id is reported as accepted, though no value is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}
