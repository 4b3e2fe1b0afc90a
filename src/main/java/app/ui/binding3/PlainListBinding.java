/*
 * Binds a layout with no variables whose root view is the EpoxyRecyclerView. A bind pass does
 * nothing but reset the dirty flags.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.co.bravolix.openrecviewapp.R;

public class PlainListBinding extends PlainListBaseBinding  {

    public long mDirtyFlags = -1L;

    public PlainListBinding(DataBindingComponent bindingComponent, View fh) {
        // mapBindings fills one slot, and that slot is the root, so the root itself is cast to the
        // list.
        super(bindingComponent, fh, 0
                , (EpoxyRecyclerView) ViewDataBinding.mapBindings(bindingComponent, fh, 1, null, null)[0] );
        this.list.setTag(null);
        fh.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so resetting the flags is the whole bind and makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a bind as pending until executeBindings next runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
