/*
 * Binds a layout whose root is itself the EpoxyRecyclerView and which has no variables or
 * expressions, so each bind pass only clears the dirty flags.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.co.bravolix.openrecviewapp.R;

public class ListBinding extends ListBaseBinding  {

    public long mDirtyFlags = -1L;

    public ListBinding(DataBindingComponent bindingComponent, View fh) {
        // A one-slot mapBindings array holds just the root, which is the list itself.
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
            // There is nothing to push into views; clearing the flags is all that ends a pending
            // bind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until the next executeBindings.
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
