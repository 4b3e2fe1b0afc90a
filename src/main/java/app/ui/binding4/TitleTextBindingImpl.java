/*
 * Binds a single text variable onto a text view. setVariable stores it, marks bit 0x1 and requests
 * a rebind, and executeBindings rewrites the text when that bit or the full-rebind bit 0x2 is set.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class TitleTextBindingImpl extends TitleTextBinding
{
    public long mDirtyFlags = -1L;
    
    public TitleTextBindingImpl(final androidx.databinding.DataBindingComponent component, final View view) {
        // The only mapped slot, slot 0, is the text view.
        super(component, view, 0, (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock lets a setVariable call during the bind mark its bit for the
            // next pass.
            this.mDirtyFlags = 0L;
        }
        final String text = this.text;
        // Bit 0x2 is the full rebind from invalidateAll() and bit 0x1 is a text change; either one rewrites
        // the text.
        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit alone.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        // Only id 96 is handled; any other id returns false and leaves the text unchanged.
        if (96 == variableId) {
            this.text = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(96);
            this.requestRebind();
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
