/*
 * Binding for a layout whose root is a single TextView with no bound expressions. The dirty flag
 * only records that a rebind was requested, and `executeBindings` clears it without setting any
 * text. `setVariable` reports every id as handled but stores nothing.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class TextItemBinding extends TitleTextBinding {
    public long dirtyFlags;

    public TextItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // One view: the root itself, at index 0, is the label.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private TextItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[0]);
        this.dirtyFlags = -1L;
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // The label's text comes only from the layout; binding just clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
	
	@Override // androidx.databinding.ViewDataBinding
	public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }
	
	@Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Makes hasPendingBindings true until the next executeBindings clears the flag.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever arrives here.
        return false;
    }
	
	@Override // androidx.databinding.ViewDataBinding
	public boolean setVariable(int i, Object obj) {
	    // Returns true for every id and value without keeping either.
	    return true;
	}
}
