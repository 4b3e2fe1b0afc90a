/*
 * Binds a layout whose root is a SpacingRecyclerView and that has no variables. Its one dirty bit
 * is set only by invalidateAll, including the call from the constructor. As a result, enableFitTop
 * with true is applied on the first pass and again on every later full refresh.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public class RecyclerBindingImpl extends RecyclerBinding {

    public long dirtyFlags = -1;

    public RecyclerBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0,
              (SpacingRecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;

        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // This is a constant, not a variable, so no setter can change it.
        boolean isFitTop = true;

        if ((dirtyFlags & 1) != 0L) { AppExtensionsKt.enableFitTop(this.recyclerView, isFitTop); }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { this.dirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

}
