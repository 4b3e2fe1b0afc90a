/*
 * Binds a TextSpinner inside a FrameLayout root to three values: a selection listener, a selected
 * index and a list of item strings. setVariable stores each value in the base-class field, marks
 * its bit (0x1 listener, 0x2 index, 0x4 items) and requests a rebind. executeBindings snapshots
 * and clears the mask under the object's lock, then updates only the parts whose own bit, or the
 * full-rebind bit 0x8, is set.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner;

public class TextSpinnerBinding extends SpinnerBaseBinding {

    // views
    @NonNull
    public final TextSpinner spinner;
    @NonNull
    public final FrameLayout mboundView0;
    // one bit per variable, the highest bit requests a full rebind
    public long mDirtyFlags = -1L;

    public TextSpinnerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are resolved by tag: the frame at index 0 and the spinner at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinner = (TextSpinner) bindings[1];
        this.spinner.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Called from the constructor, so the first pass runs all three branches. An unset
            // listener and an unset item list are passed as null, and an unset index is skipped.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 122 :
                this.selectionListener = (TextSpinner.SelectionListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(122);
                super.requestRebind();
                break;
            case 131 :
                this.selectedIndex = (java.lang.Integer) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(131);
                super.requestRebind();
                break;
            case 84 :
                this.items = (java.util.ArrayList<java.lang.String>) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(84);
                super.requestRebind();
                break;
            default :
                variableSet = false;
                break;
        }
        // Ids other than the three handled above return false.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextSpinner.SelectionListener selectionListener = this.selectionListener;
        java.lang.Integer selectedIndex = this.selectedIndex;
        java.util.ArrayList<java.lang.String> items = this.items;

        // Each mask combines one variable bit with the full-rebind bit: 0x9, 0xa and 0xc.
        if ((dirtyFlags & 0x9L) != 0) {
            this.spinner.setListener(selectionListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null index skips setSelection, so the spinner keeps whatever selection it had. A
            // non-null Integer is unboxed for the call.
            if ((selectedIndex) != (null)) {
                this.spinner.setSelection(selectedIndex);
            }
        }
        // When the index and the items change in the same pass, the selection is applied before
        // setItems replaces the list.
        if ((dirtyFlags & 0xcL) != 0) {
            app.ui.alert.SpinnerAdapter2.SpinnerHelper.INSTANCE.setItems(this.spinner, items, null);
        }
    }
}
